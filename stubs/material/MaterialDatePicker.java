package material;

/**
 * Stand-in for Material's datepicker.MaterialDatePicker (Material is not a dependency), with its
 * private getDateSelector().
 */
public class MaterialDatePicker {
    public Object dateSelector;

    public Object getDateSelector() {
        return dateSelector;
    }
}
