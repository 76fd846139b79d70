// Stand-in for the MaterialStyledDialogs library (com.github.javiersantos.materialstyleddialogs),
// which no package registry serves. Hands on to material-dialogs' MaterialDialog.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialStyledDialog {

    private final MaterialDialog.Builder builder;

    public MaterialStyledDialog(Context context) {
        builder = new MaterialDialog.Builder(context);
    }

    public MaterialStyledDialog setTitle(String title) {
        builder.title(title);
        return this;
    }

    public MaterialStyledDialog setDescription(String description) {
        builder.content(description);
        return this;
    }

    public MaterialStyledDialog setPositive(String text, MaterialDialog.SingleButtonCallback callback) {
        builder.positiveText(text).onPositive(callback);
        return this;
    }

    /**
     * Shows a plain MaterialDialog with only a title, text and a positive button; the real
     * library's coloured header is never drawn.
     */
    public MaterialDialog show() {
        return builder.show();
    }
}
