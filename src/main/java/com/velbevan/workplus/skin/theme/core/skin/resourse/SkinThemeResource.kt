/*
 * Implements the skin resource lookups as static calls on a companion object. Plain resource ids
 * are routed through the skin support library's SkinCompatResources. Named skin colors and
 * iconfont queries go to SkinThemeManager. Skin images, iconfonts and the app font come only from
 * a load strategy that implements ISkinThemeLoadStrategy. When no such strategy is active, those
 * lookups return null instead of falling back to plain resources.
 */
package com.velbevan.workplus.skin.theme.core.skin.resourse

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.velbevan.workplus.skin.theme.SkinThemeManager
import com.velbevan.workplus.skin.theme.core.skin.extension.toSkinColor
import com.velbevan.workplus.skin.theme.core.skin.loader.ISkinThemeLoadStrategy
import com.selnotro.atwork.infrastructure.utils.extension.toColor
import com.selnotro.atwork.infrastructure.utils.extension.toColorDrawable
import com.selnotro.atwork.infrastructure.utils.extension.toColorIntCompat
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.sizeDp
import com.mikepenz.iconics.utils.sizePx

import skin.support.content.res.SkinCompatResources

class SkinThemeResource {

  companion object : ISkinThemeResource {


    /**
     * Tries four sources in order. First a "skin_" key, then a color literal, then the fallback
     * resource id, and finally toColorIntCompat or white. For example, "skin_c1" looks up key "c1"
     * in the skin map.
     */
    @JvmStatic
    override fun getColorCheckSkin(context: Context, colorStr: String?, fallbackColor: Int?): Int {

      // 查找 skin 中的 color
      colorStr?.apply {
        // Only the text after the first "skin_" is used as the key. If the skin has no such key,
        // the string goes on to literal parsing.
        if (startsWith("skin_")) {
          getColor(context, substringAfter("skin_"))?.let {
            return it
          }
        }
      }

      // 查找 本地的 color
      val parsedColorStr = try {
        // Color.parseColor throws for strings it cannot read, such as a "skin_" key. The catch
        // turns that into null, so resolution falls through to the fallback.
        colorStr?.let { Color.parseColor(it) }
      } catch (e: Throwable) {
        null
      }

      if (null != parsedColorStr) {
        return parsedColorStr
      }

      // 默认值
      fallbackColor?.apply {
        // fallbackColor is resolved as a color resource through the skin, not returned as a raw
        // color int.
        return toSkinColor(context)
      }

      // Reached only when colorStr is unparseable and no fallback was given. A null colorStr
      // yields Color.WHITE.
      return colorStr?.toColorIntCompat() ?: Color.WHITE
    }

    @JvmStatic
    override fun getColor(context: Context, @ColorRes resId: Int): Int {
      // Before SkinThemeManager is initialized, plain app resources are read directly instead of
      // going through SkinCompatResources.
      if (!SkinThemeManager.isInitialized()) {
        return resId.toColor(context)
      }

      return SkinCompatResources.getColor(context, resId)
    }

    @JvmStatic
    override fun getColor(context: Context, skinColorStr: String): Int? {
      // Returns null when there is no current color map or the name is missing from it. Otherwise
      // the stored string is parsed into a color int.
      return SkinThemeManager.getCurrentSkinThemeColor()
        ?.get(skinColorStr)
        ?.let {
          return Color.parseColor(it)
        }
    }

    @JvmStatic
    override fun getColorDrawable(context: Context, resId: Int): ColorDrawable {
      // Wraps the skinned color int in a ColorDrawable.
      return SkinCompatResources.getColor(context, resId).toColorDrawable()
    }

    @JvmStatic
    override fun getColorStateList(context: Context, resId: Int): ColorStateList? {
      return SkinCompatResources.getColorStateList(context, resId)
    }

    @JvmStatic
    override fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? {
      return SkinCompatResources.getDrawable(context, resId)
    }

    @JvmStatic
    override fun getSkinThemeImageDrawable(context: Context, @DrawableRes resId: Int): Drawable? {
      // Skin images can only come from an ISkinThemeLoadStrategy. With any other strategy, or no
      // instance, this returns null.
      SkinCompatResources.getInstance()
        ?.strategy
        ?.let {
          if (it is ISkinThemeLoadStrategy) {
            return it.getSkinThemeImageDrawable(context, resId)
          }
        }

      return null
    }

    @JvmStatic
    override fun getSkinThemeImageDrawable(resourceName: String): Drawable? {
      SkinCompatResources.getInstance()
        ?.strategy
        ?.let {
          if (it is ISkinThemeLoadStrategy) {
            return it.getSkinThemeImageDrawable(resourceName)
          }
        }

      return null
    }

    @JvmStatic
    override fun getDrawableAndSkinPaint(context: Context, @DrawableRes resId: Int, @ColorRes colorRes: Int): Drawable? {
      // The drawable is mutated, then tinted with the skinned color, so other uses of the resource
      // keep theirs. A null drawable is returned as null without any tinting.
      return getDrawable(context, resId)?.mutate()?.apply {
        setTint(getColor(context, colorRes))
      }
    }

    @JvmStatic
    override fun getIconfontDrawable(context: Context, icon: String): IconicsDrawable? {
      SkinCompatResources.getInstance()
        ?.strategy
        ?.let {
          if (it is ISkinThemeLoadStrategy) {
            return it.getIconfontDrawable(context, icon)
          }
        }

      return null
    }

    @JvmStatic
    override fun getIconfontDrawable(context: Context, @StringRes iconStrId: Int): IconicsDrawable? {
      SkinCompatResources.getInstance()
        ?.strategy
        ?.let {
          if (it is ISkinThemeLoadStrategy) {
            // Turns the string resource into icon text, then takes the same path as the String
            // overload.
            return it.getIconfontDrawable(context, context.getString(iconStrId))
          }
        }

      return null
    }

    @JvmStatic
    override fun getIconfontColor(context: Context, icon: String): Int? {
      // The iconfont color and fallback typeface are decided entirely by the skin iconfont core
      // handler.
      return SkinThemeManager.getSkinIconfontCoreHandler().getIconfontColor(context, icon)
    }

    @JvmStatic
    override fun getIconfontFallbackTypeface(icon: String): Typeface? {
      return SkinThemeManager.getSkinIconfontCoreHandler().getIconfontFallbackNowTypeface(icon)
    }

    @JvmStatic
    override fun getIconfontFallbackTypeface(unicodeInt: Int): Typeface? {
      return SkinThemeManager.getSkinIconfontCoreHandler().getIconfontFallbackNowTypeface(unicodeInt)
    }

    @JvmStatic
    override fun getAppFont(): Typeface? {
      (SkinCompatResources.getInstance()?.strategy as? ISkinThemeLoadStrategy)?.apply {
        return getAppFont()
      }

      return null
    }

    @JvmStatic
    override fun iconfontTypefaceLegal(unicodeInt: Int): Boolean {
      return SkinThemeManager.getSkinIconfontCoreHandler().iconfontTypefaceLegal(unicodeInt)
    }

    override fun getSkinTextSizePx(context: Context, @AttrRes textSize: Int): Float {
      val value = TypedValue()
      // resolveRefs is true, so attribute references are followed until a concrete dimension is
      // reached.
      context.theme.resolveAttribute(textSize, value, true)
      // Converts by display metrics. For example, 14dp at density 3.0 becomes 42f px.
      return value.getDimension(context.resources.displayMetrics)
    }

    @JvmStatic
    override fun getIconfontDrawableBySizePx(context: Context, icon: String, sizePx: Int): IconicsDrawable? {
      // The size is set on the drawable after the skin builds it. When no iconfont drawable is
      // available, null passes through unchanged.
      return getIconfontDrawable(context, icon)?.apply {
        this.sizePx = sizePx
      }
    }

    @JvmStatic
    override fun getIconfontDrawableBySizeDp(context: Context, icon: String, sizeDp: Int): IconicsDrawable? {
      return getIconfontDrawable(context, icon)?.apply {
        this.sizeDp = sizeDp
      }
    }

  }


}
