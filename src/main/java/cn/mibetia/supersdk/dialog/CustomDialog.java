/*
 * A Dialog subclass with a nested builder that gathers a title, a message, positive and negative
 * button texts with their click listeners, and an optional content view. The builder's constructor
 * only stores the context. Every setter and create pass the builder, their arguments and a
 * distinct integer constant to JniLib1519789146.cL and cast what comes back. Setters return a
 * CustomDialogBuilder, so calls can be chained before create produces the dialog.
 */
package cn.mibetia.supersdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bangcle.andJni.JniLib1519789146;

public class CustomDialog extends Dialog {

    /**
     * Uses the platform's default dialog theme.
     */
    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * theme is a style resource id passed straight to Dialog.
     */
    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class CustomDialogBuilder {
        private Context context;
        private String title;
        private String message;
        private String positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener,
                negativeListener;
        private View contentView;

        /**
         * The only builder step done in Java; the other fields are never assigned in Java and
         * start null.
         */
        public CustomDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from resource
         */
        public CustomDialogBuilder setMessageRes(int message) {
            // If cL returns something other than a builder, the cast throws ClassCastException at
            // the call site and breaks the chain.
            return (CustomDialogBuilder) JniLib1519789146.cL(new Object[]{this, message, 793});
        }

        /**
         * Set the Dialog title from resource
         */
        public CustomDialogBuilder setTitleRes(int title) {
            return (CustomDialogBuilder) JniLib1519789146.cL(new Object[]{this, title, 794});
        }

        /**
         * Set the Dialog message from String
         */
        public CustomDialogBuilder setMessage(String message) {
            return (CustomDialogBuilder) JniLib1519789146.cL(new Object[]{this, message, 795});
        }

        /**
         * Set the Dialog title from String
         */

        public CustomDialogBuilder setTitle(String title) {
            return (CustomDialogBuilder) JniLib1519789146.cL(new Object[]{this, title, 796});
        }

        /**
         * Set a custom content view for the Dialog.
         */
        public CustomDialogBuilder setView(View v) {
            return (CustomDialogBuilder) JniLib1519789146.cL(new Object[]{this, v, 791});
        }

        /**
         * Set the positive button resource and it's listener
         */
        public CustomDialogBuilder setPositiveButton(int positiveText,
                                                     DialogInterface.OnClickListener listener) {
            // Java picks the int or String overload from the argument's static type; both forward
            // the listener along with the text.
            return (CustomDialogBuilder) JniLib1519789146.cL(new Object[]{this, positiveText, listener, 788});
        }

        public CustomDialogBuilder setPositiveButton(String positiveText,
                                                     DialogInterface.OnClickListener listener) {
            return (CustomDialogBuilder) JniLib1519789146.cL(new Object[]{this, positiveText, listener, 789});
        }

        public CustomDialogBuilder setNegativeButton(int negativeText,
                                                     DialogInterface.OnClickListener listener) {
            return (CustomDialogBuilder) JniLib1519789146.cL(new Object[]{this, negativeText, listener, 790});
        }

        public CustomDialogBuilder setNegativeButton(String negativeText,
                                                     DialogInterface.OnClickListener listener) {
            return (CustomDialogBuilder) JniLib1519789146.cL(new Object[]{this, negativeText, listener, 792});
        }

        /**
         * Create the custom dialog
         */
        public CustomDialog create() {
            // The returned object is cast to CustomDialog; if cL returns another type, a
            // ClassCastException is thrown.
            return (CustomDialog) JniLib1519789146.cL(new Object[]{this, 787});
        }
    }
}
