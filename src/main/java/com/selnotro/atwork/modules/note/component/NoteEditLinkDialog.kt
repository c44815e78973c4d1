/*
 * Shows a centered, full-width dialog with a description field and a URL field, and hands both
 * trimmed values to a listener when the user saves. The two EditTexts are kept in companion-level
 * fields so the text watchers, the save handler and canSend all read the same views. Each call to
 * showNoteEditLinkDialog points those fields at the new dialog's views. Every text change restyles
 * the save button through updateBtnStatusView. A save click calls the listener and dismisses the
 * dialog only when canSend holds.
 */
package com.selnotro.atwork.modules.note.component

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.selnotro.atwork.AtworkApplicationLike
import com.selnotro.atwork.R

class NoteEditLinkDialog {

    companion object {

        /**
         * Set in showNoteEditLinkDialog. canSend dereferences both with !!, so it may only run
         * after they have been assigned.
         */
        private var editLinkDesc: EditText? = null
        private var editLinkUrl: EditText? = null

        @SuppressLint("InflateParams")
        fun showNoteEditLinkDialog(context: Context, listener: SaveNoteEditLinkListener) : Dialog {
            val mDialog = Dialog(context)
            val layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_note_super_link, null)
            mDialog.setContentView(layoutView)
            // Tapping outside does not close the dialog, so only the cancel icon or a successful
            // save dismisses it.
            mDialog.setCanceledOnTouchOutside(false)
            val window: Window? = mDialog.window
            window?.setGravity(Gravity.CENTER)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(0))
            mDialog.show()
            layoutView.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
                mDialog.dismiss()
            }
            editLinkDesc = layoutView.findViewById<EditText>(R.id.edit_link_desc)
            editLinkUrl = layoutView.findViewById<EditText>(R.id.edit_link_url)
            val descView = editLinkDesc
            mDialog.setOnDismissListener {
                if (editLinkDesc === descView) {
                    editLinkDesc = null
                    editLinkUrl = null
                }
            }
            val tvSave: TextView = layoutView.findViewById(R.id.tv_save)

            // Both watchers restyle the same save button, so the button reflects both fields
            // whichever one changes.
            editLinkDesc?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateBtnStatusView(tvSave)
                }
            })

            editLinkUrl?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    updateBtnStatusView(tvSave)
                }
            })

            // If either field is blank after trimming, the click does nothing and the dialog stays
            // open.
            tvSave.setOnClickListener {
                if (canSend()) {
                    // The values are trimmed exactly as canSend checks them, so the listener never
                    // receives an empty description or URL.
                    val desc = editLinkDesc?.text.toString().trim()
                    val url = editLinkUrl?.text.toString().trim()
                    listener.saveNoteLink(desc, url)
                    mDialog.dismiss()
                }
            }
            return mDialog
        }

        /**
         * Both fields filled gives white text and the highlighted background; otherwise the button
         * gets the secondary text color and the plain background.
         */
        private fun updateBtnStatusView(saveText: TextView) {
            if (canSend()) {
                saveText.setTextColor(Color.WHITE)
                saveText.setBackgroundResource(R.drawable.skin_shape_3366ff_corners_8_bg)
            } else {
                saveText.setTextColor(AtworkApplicationLike.baseContext.getColor(R.color.skin_secondary_text))
                saveText.setBackgroundResource(R.drawable.shape_solid_d9dcde_corner_3)
            }
        }

        /**
         * Returns true only when both trimmed fields are non-empty. For example, a description of
         * "a" with a URL of "   " gives false. A blank description returns false without reading
         * the URL field.
         */
        private fun canSend() : Boolean {
            val edt = editLinkDesc!!
            val desc = edt.text.toString().trim()
            if (desc.isNotEmpty()) {
                val urlEdt = editLinkUrl!!
                val url = urlEdt.text.toString().trim()
                if (url.isNotEmpty()) {
                    return true
                }
            }

            return false
        }
    }

    interface SaveNoteEditLinkListener {
        fun saveNoteLink(desc: String, url: String)
    }
}
