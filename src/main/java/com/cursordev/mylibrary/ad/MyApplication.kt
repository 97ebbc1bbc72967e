/*
 * Keeps one AdManager for the whole life of the app process.
 */
package com.cursordev.mylibrary.ad

import android.app.Application
import ads.AdManager

class MyApplication : Application() {
    val adManager = AdManager()
}
