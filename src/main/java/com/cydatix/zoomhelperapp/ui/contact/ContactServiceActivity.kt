/*
 * Contact form screen: it binds its layout, sets the title and a back button, and on submit checks
 * the typed text. Empty input shows a toast and keeps the screen open. Any other input shows a
 * success toast and closes the activity.
 */
package com.cydatix.zoomhelperapp.ui.contact

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.res.StringRes
import com.cydatix.zoomhelperapp.databinding.ActivityContactServiceBinding

class ContactServiceActivity : AppCompatActivity() {

    private lateinit var binding: ActivityContactServiceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = getString(StringRes.more_contact_service)

        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.btnSubmit.setOnClickListener {
            // The text is trimmed, so input made only of spaces or newlines counts as empty.
            val content = binding.etContent.text.toString().trim()
            if (content.isEmpty()) {
                Toast.makeText(this, StringRes.contact_service_input_empty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            Toast.makeText(this, StringRes.contact_service_submit_success, Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
