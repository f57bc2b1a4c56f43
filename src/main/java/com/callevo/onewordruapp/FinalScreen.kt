package com.callevo.onewordruapp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

// Opened by Words.addingWords once the level reaches the last word.
class FinalScreen : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_final_screen)
    }
}
