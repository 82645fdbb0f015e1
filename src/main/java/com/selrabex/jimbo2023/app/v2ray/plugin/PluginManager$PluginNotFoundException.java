/*
 * Signals a missing plugin as a kind of FileNotFoundException.
 */
package com.selrabex.jimbo2023.app.v2ray.plugin;

import java.io.FileNotFoundException;

public final class PluginManager$PluginNotFoundException extends FileNotFoundException {}
