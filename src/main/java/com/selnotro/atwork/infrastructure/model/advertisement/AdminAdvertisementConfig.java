/*
 * An advertisement as the org's admin sees it in the workbench banner editor.
 */
package com.selnotro.atwork.infrastructure.model.advertisement;

public class AdminAdvertisementConfig extends AdvertisementConfig {
}
