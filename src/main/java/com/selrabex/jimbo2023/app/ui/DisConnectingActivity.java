package com.selrabex.jimbo2023.app.ui;

/**
 * The disconnecting screen.
 */
public final class DisConnectingActivity extends Hilt_DisConnectingActivity {
}
