package ui

import android.app.Application

class MainApplication : Application()
