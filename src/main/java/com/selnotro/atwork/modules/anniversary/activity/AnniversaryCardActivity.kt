/*
 * Full-screen activity that plays a PAG birthday animation once, with two editable text layers
 * rewritten for the logged-in user. onCreate inflates the layout and calls showPag. showPag adds a
 * full-size PAGView to the root, loads the animation asset, replaces text in editable layers 0 and
 * 1, starts playback, and then overlays a close icon. Callers start it with startActivityForResult
 * and get RESULT_OK when the icon closes it.
 */
package com.selnotro.atwork.modules.anniversary.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.utils.extension.getDp2px
import com.selnotro.atwork.infrastructure.utils.language.LanguageUtil

import org.libpag.PAGFile
import org.libpag.PAGFont
import org.libpag.PAGTextLayer
import org.libpag.PAGView

class AnniversaryCardActivity : Activity() {

    /**
     * Assigned in onCreate before showPag, since both showPag and addCloseView add their views to
     * it.
     */
    lateinit var vRootView: RelativeLayout

    companion object {

        fun startActivity(context: Activity, requestCode: Int) {
            val intent = Intent(context, AnniversaryCardActivity::class.java)
            context.startActivityForResult(intent, requestCode)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_anniversary)
        vRootView = findViewById(R.id.vRootView)
        showPag()
    }

    private fun showPag() {
        val pagView = PAGView(this)
        pagView.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        vRootView.addView(pagView)
        val pagFile = PAGFile.Load(assets, "1.pag")!!
        // Both text layers are edited on the loaded file before it is handed to the view.
        onReplaceTextData(pagFile, 0)
        onReplaceTextData(pagFile, 1)
        pagView.setComposition(pagFile)
        pagView.setRepeatCount(1)
        pagView.play()
        // Added after the PAGView so it sits above the animation in the RelativeLayout.
        addCloseView()
    }

    private fun addCloseView() {
        val closeIconView = ImageView(this)
        closeIconView.setImageResource(R.mipmap.icon_close_birthday_ann)
        closeIconView.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        val layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        // Margins are given in dp and converted to pixels; end and top alignment place the icon in
        // the upper corner.
        layoutParams.topMargin = 68.getDp2px()
        layoutParams.rightMargin = 24.getDp2px()
        closeIconView.layoutParams = layoutParams
        vRootView.addView(closeIconView)
    }

    private fun isEnLanguage(): Boolean {
        // Compares only the language code, so any English locale, such as en-GB, counts as
        // English.
        return "en" == LanguageUtil.getCurrentSettingLocale(this).language
    }


    private fun onReplaceTextData(pagFile: PAGFile, layerPos: Int) {
        // Without a logged-in user the layer keeps the animation file's own text, because
        // onTextConfig is never reached.
        val mLoginUserBasic = AtworkApplicationLike.getLoginUserSync() ?: return
        val textSize: Float
        val font: PAGFont
        val replaceText: String
        // Layer 0 is the greeting: 18 dp, a bold font and the user's name. Layer 1 is the message
        // body: 14 dp and a regular font. English and Chinese each use their own font files and
        // wording.
        if (isEnLanguage()) {
            if (layerPos == 0) {
                textSize = 18f.getDp2px().toFloat()
                font = PAGFont.RegisterFont(
                    assets,
                    "skin-theme/default/theme/BMWGroup_Birthday_EN_BOLD.otf"
                )
                val data = mLoginUserBasic.anniversaryName
                // Only the part before the first comma is used, so "X,Y" gives "Dear X"; with no
                // comma the whole value is used.
                val tt = data.split(",")
                replaceText = "Dear " + tt[0]
            } else {
                textSize = 14f.getDp2px().toFloat()
                font = PAGFont.RegisterFont(
                    assets,
                    "skin-theme/default/theme/BMWGroup_Birthday_EN.otf"
                )
                replaceText =
                    "It's such a wonderful day.We wish you an amazing \nBirthday, and hope all your dreams will come true."
            }
        } else {
            if (layerPos == 0) {
                textSize = 18f.getDp2px().toFloat()
                font = PAGFont.RegisterFont(
                    assets,
                    "skin-theme/default/theme/BMWGroup_Birthday_CHN_BOLD.ttf"
                )
                val data = mLoginUserBasic.anniversaryName
                val tt = data.split(",")
                replaceText = "亲爱的 " + tt[0]
            } else {
                textSize = 14f.getDp2px().toFloat()
                font = PAGFont.RegisterFont(
                    assets,
                    "skin-theme/default/theme/BMWGroup_Birthday_CHN.ttf"
                )
                replaceText = getString(R.string.birthday_label)
            }
        }
        // Every replaced layer is shifted up by 30 dp, passed as a negative pixel offset.
        onTextConfig(pagFile, layerPos, -30f.getDp2px().toFloat(), replaceText, textSize, font)
    }

    private fun onTextConfig(
        pagFile: PAGFile,
        layerPos: Int,
        translate: Float,
        replaceText: String,
        textSize: Float,
        font: PAGFont
    ) {
        // Leaves the file unchanged when it has no text data at this editable index.
        val textData = pagFile.getTextData(layerPos) ?: return
        // 3 is the PAG text layer type
        val textLayer = pagFile.getLayersByEditableIndex(
            layerPos,
            3
        )[0] ?: return
        if (textLayer is PAGTextLayer) {
            textLayer.resetMatrix()
            val matrix = Matrix()
            matrix.postTranslate(0f, translate)
            // Font, text, colour, size and letter spacing are written into textData, which is
            // applied to the file by replaceText below.
            textData.fontStyle = font.fontStyle
            textData.fontFamily = font.fontFamily
            textData.text = replaceText
            textData.fillColor = ContextCompat.getColor(this, R.color.skin_color_ffdb9c)
            textData.fontSize = textSize
            textData.tracking = 3F
            textLayer.setMatrix(matrix)
        }
        // Runs even when the layer is not a PAGTextLayer, so the text and style still apply; only
        // the position shift depends on the type check.
        pagFile.replaceText(layerPos, textData)
    }
}
