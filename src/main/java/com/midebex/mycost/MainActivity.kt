package com.midebex.mycost

import android.os.Bundle
import android.view.View
import startup.ContextDialogListener
import startup.MainActivity2

class MainActivity : MainActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.floatButton).setOnClickListener(ContextDialogListener(this))
    }

    companion object
}
