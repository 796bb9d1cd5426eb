/*
 * A Dialog subclass whose nested builder mirrors CustomDialog's: it keeps the context plus a
 * title, a message, two button labels with their listeners and a content view. Only the builder's
 * constructor stores anything in Java. Every setter and create pack the builder, their arguments
 * and a distinct integer constant into an Object array for JniLib1519789146.cL and cast the
 * result. Chain the setters, then call create to get the CustomExitDialog.
 */
package cn.mibetia.supersdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bangcle.andJni.JniLib1519789146;

public class CustomExitDialog extends Dialog {

    /**
     * No theme argument is given, so Dialog applies its default theme.
     */
    public CustomExitDialog(Context context) {
        super(context);
    }

    /**
     * Forwards the theme resource id to Dialog unchanged.
     */
    public CustomExitDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class CustomExitDialogBuilder {
        private Context context;
        private String title;
        private String message;
        private String positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener,
                negativeListener;
        private View contentView;

        /**
         * Stores the context; the other fields get no value in Java.
         */
        public CustomExitDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from resource
         */
        public CustomExitDialogBuilder setMessageRes(int message) {
            // A non-builder result from cL makes this cast throw ClassCastException, so a chain
            // stops at the failing call.
            return (CustomExitDialogBuilder) JniLib1519789146.cL(new Object[]{this, message, 805});
        }

        /**
         * Set the Dialog title from resource
         */
        public CustomExitDialogBuilder setTitleRes(int title) {
            return (CustomExitDialogBuilder) JniLib1519789146.cL(new Object[]{this, title, 806});
        }

        /**
         * Set the Dialog message from String
         */
        public CustomExitDialogBuilder setMessage(String message) {
            return (CustomExitDialogBuilder) JniLib1519789146.cL(new Object[]{this, message, 807});
        }


        /**
         * Takes the title as a String, unlike setTitleRes, and casts cL's result back to the
         * builder type for chaining.
         */
        public CustomExitDialogBuilder setTitle(String title) {
            return (CustomExitDialogBuilder) JniLib1519789146.cL(new Object[]{this, title, 808});
        }

        /**
         * Set a custom content view for the Dialog.
         */
        public CustomExitDialogBuilder setView(View v) {
            return (CustomExitDialogBuilder) JniLib1519789146.cL(new Object[]{this, v, 801});
        }

        /**
         * Set the positive button resource and it's listener
         */
        public CustomExitDialogBuilder setPositiveButton(int positiveText,
                                                     DialogInterface.OnClickListener listener) {
            return (CustomExitDialogBuilder) JniLib1519789146.cL(new Object[]{this, positiveText, listener, 800});
        }

        public CustomExitDialogBuilder setPositiveButton(String positiveText,
                                                     DialogInterface.OnClickListener listener) {
            return (CustomExitDialogBuilder) JniLib1519789146.cL(new Object[]{this, positiveText, listener, 802});
        }

        /**
         * The int and String overloads are chosen at compile time by the argument type; each
         * passes the listener along with the label.
         */
        public CustomExitDialogBuilder setNegativeButton(int negativeText,
                                                     DialogInterface.OnClickListener listener) {
            return (CustomExitDialogBuilder) JniLib1519789146.cL(new Object[]{this, negativeText, listener, 803});
        }

        public CustomExitDialogBuilder setNegativeButton(String negativeText,
                                                     DialogInterface.OnClickListener listener) {
            return (CustomExitDialogBuilder) JniLib1519789146.cL(new Object[]{this, negativeText, listener, 804});
        }

        /**
         * Create the custom dialog
         */
        public CustomExitDialog create() {
            // Casts cL's result to CustomExitDialog and throws ClassCastException if it is any
            // other type.
            return (CustomExitDialog) JniLib1519789146.cL(new Object[]{this, 799});
        }
    }
}
