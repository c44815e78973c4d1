/*
 * How pictures and videos may be picked: the same limits as files, handed to the media picker.
 */
package com.selnotro.atwork.cordova.plugin.model;

public class ChooseMediasRequest extends ChooseFilesRequest {
}
