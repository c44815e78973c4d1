/*
 * Base of the adapters that fill an ItemLargeDetailViewPager with full-screen pictures; a
 * subclass makes and drops the page views.
 */
package com.selnotro.atwork.modules.file.adapter

import androidx.viewpager.widget.PagerAdapter

abstract class EnlargedImageAdapter : PagerAdapter()
