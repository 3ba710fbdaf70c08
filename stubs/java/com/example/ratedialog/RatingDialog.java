// Stand-in for the rating dialog library, which is not served: a dialog with a star bar and a
// submit button that reports the stars to its listener.
package com.example.ratedialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class RatingDialog {
    private final Context context;
    private RatingDialogInterFace listener;

    public RatingDialog(Context context) {
        this.context = context;
    }

    public void setRatingDialogListener(RatingDialogInterFace listener) {
        this.listener = listener;
    }

    public void showDialog() {
        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChanged(rating));
        Button submit = new Button(context);
        submit.setText("Submit");
        submit.setOnClickListener(v -> {
            listener.onSubmit(ratingBar.getRating());
            dialog.dismiss();
        });
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(submit);
        dialog.setContentView(layout);
        dialog.setOnDismissListener(d -> listener.onDismiss());
        dialog.show();
    }

    public interface RatingDialogInterFace {
        void onRatingChanged(float rating);

        void onSubmit(float star);

        void onDismiss();
    }
}
