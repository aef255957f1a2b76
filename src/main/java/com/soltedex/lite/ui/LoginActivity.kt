/*
 * Login screen. If the application already holds a session, it goes straight to MainActivity and
 * finishes. Otherwise it inflates the layout and checks each required view by hand. The four views
 * it keeps go into a LoginBinding, and the login button is wired to ClickDispatcher. loadLoginData
 * is then launched in lifecycleScope. showError and setLoading only change binding's views, so
 * they work only after onCreate has assigned binding.
 */
package com.soltedex.lite.ui

import databinding.LoginBinding
import app.catalog.ClickDispatcher
import app.catalog.loadLoginData
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.soltedex.lite.LiteApp
import com.soltedex.lite.R
import kotlinx.coroutines.launch

class LoginActivity : AppCompatActivity() {
    /**
     * Assigned only after every view check passes; reading it before that, or after the early
     * session redirect, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LoginBinding

    @JvmField var items: List<Any> = emptyList()

    /**
     * The cast throws ClassCastException if the application object is not a LiteApp.
     */
    val liteApp: LiteApp
        get() = application as LiteApp

    fun showError(message: String) {
        binding.errorText.text = message
        binding.errorText.visibility = View.VISIBLE
    }

    fun setLoading(loading: Boolean) {
        binding.loginButton.isEnabled = !loading
        binding.loginButton.setText(if (loading) R.string.status_working else R.string.action_login)
        // Only loading=true hides the error. Passing false leaves a message shown by showError
        // visible while the button becomes usable again.
        if (loading) binding.errorText.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning here skips inflation entirely, so binding stays unset for this instance.
        if (liteApp.session != null) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }

        // Look up the layout's views; a missing one aborts with its resource name
        val view = layoutInflater.inflate(R.layout.activity_login, null, false)
        // missingId is moved to each view's id just before that view's lookup. When a lookup
        // returns null, control falls through to the throw with missingId still naming it. For
        // example, a missing userInput reports R.id.userInput.
        var missingId = R.id.errorText
        val errorText = ViewBindings.findChildViewById(view, R.id.errorText) as TextView?
        if (errorText != null) {
            missingId = R.id.userInput
            val userInput = ViewBindings.findChildViewById(view, R.id.userInput) as EditText?
            if (userInput != null) {
                missingId = R.id.loginButton
                val loginButton = ViewBindings.findChildViewById(view, R.id.loginButton) as Button?
                if (loginButton != null) {
                    missingId = R.id.formLayout
                    // formLayout, logoImage, subtitleText and titleText are only required to
                    // exist; they are not stored in the binding.
                    if ((ViewBindings.findChildViewById(view, R.id.formLayout) as LinearLayout?) != null) {
                        missingId = R.id.logoImage
                        if ((ViewBindings.findChildViewById(view, R.id.logoImage) as ImageView?) != null) {
                            missingId = R.id.subtitleText
                            if ((ViewBindings.findChildViewById(view, R.id.subtitleText) as TextView?) != null) {
                                missingId = R.id.titleText
                                if ((ViewBindings.findChildViewById(view, R.id.titleText) as TextView?) != null) {
                                    missingId = R.id.passwordInput
                                    val passwordInput = ViewBindings.findChildViewById(view, R.id.passwordInput) as EditText?
                                    if (passwordInput != null) {
                                        // The layout root must be a ScrollView, or this cast
                                        // throws ClassCastException.
                                        val root = view as ScrollView
                                        val loginBinding = LoginBinding()
                                        loginBinding.errorText = errorText
                                        loginBinding.userInput = userInput
                                        loginBinding.loginButton = loginButton
                                        loginBinding.passwordInput = passwordInput
                                        binding = loginBinding
                                        setContentView(root)

                                        // The button's clicks are routed through ClickDispatcher,
                                        // given index 0 and this activity.
                                        binding.loginButton.setOnClickListener(ClickDispatcher(0, this))

                                        binding.passwordInput.requestFocus()

                                        // lifecycleScope cancels this coroutine when the activity
                                        // is destroyed.
                                        lifecycleScope.launch { loadLoginData() }
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val NO_FLAGS = 0
    }

}
