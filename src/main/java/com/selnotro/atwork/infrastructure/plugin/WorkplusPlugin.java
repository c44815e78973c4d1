/*
 * Marks an interface that an optional plugin module implements; WorkplusPluginCore hands out the
 * registered implementation by that interface.
 */
package com.selnotro.atwork.infrastructure.plugin;

public interface WorkplusPlugin {
}
