package com.cursordev.mylibrary.ad

import android.app.Application

class MyApplication : Application()
