package com.selrabex.jimbo2023.app.ui.home;

/**
 * The main screen.
 */
public final class MainActivity extends Hilt_MainActivity {
}
