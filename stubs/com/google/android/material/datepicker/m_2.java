package com.google.android.material.datepicker;

/**
 * Stand-in for Material's MaterialDatePicker under its minified name (Material is not a
 * dependency): I() is its private getDateSelector().
 */
public class m_2 {
    public Object dateSelector;

    public Object I() {
        return dateSelector;
    }
}
