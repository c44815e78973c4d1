/*
 * Mutable float width and height pair; the data class supplies equals, hashCode and copy.
 */
package com.selnotro.atwork.modules.richtext.model

data class Size(var imageWith: Float, var imageHeight: Float)
