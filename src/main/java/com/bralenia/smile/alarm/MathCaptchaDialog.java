/*
 * Asks a random addition or subtraction of two numbers below 100 and reads the answer from three
 * digit pickers. onCreate picks the numbers, fills the question views and wires the OK and cancel
 * buttons; MathCaptchaOkListener compares getAnswer with answer and calls the done listener on a
 * match. The pickers are assigned only in onCreate, so getAnswer works only after the dialog has
 * been created.
 */
package com.bralenia.smile.alarm;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bralenia.smile.alarm.widget.NumberPicker;

import java.util.Random;

public final class MathCaptchaDialog extends Dialog implements PickerDialog {
    int answer;
    NumberPicker hundredsPicker;
    NumberPicker tensPicker;
    NumberPicker onesPicker;
    OnDoneListener listener;

    @Override
    public final void setListener(OnDoneListener listener) {
        this.listener = listener;
    }
    
	public MathCaptchaDialog(Context context) {
		super(context);
		// The window feature is requested here, before onCreate sets the content view.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        View v = getLayoutInflater().inflate(R.layout.math_captcha, null);
        Random rand = new Random();
        // nextInt(99) gives 0 to 98, so a sum is at most 196 and fits the three pickers.
        int num1 = rand.nextInt(99);
        int num2 = rand.nextInt(99);
        int bigger, smaller;

        // Ordering the operands keeps a subtraction non-negative: 17 and 42 give 42 - 17 = 25.
        if (num1 < num2) {
            bigger = num2;
            smaller = num1;
        } else {
            bigger = num1;
            smaller = num2;
        }
        boolean add = rand.nextBoolean();

        TextView label = (TextView) v.findViewById(R.id.txt);
        TextView sign = (TextView) v.findViewById(R.id.question_sign);
        if (add) {
            sign.setText("+");
            label.setText("What is the sum of below numbers?");
            answer = num1 + num2;
        } else {
            sign.setText("-");
            label.setText("What is the substraction of below numbers?");
            answer = bigger - smaller;
        }

        TextView biggerTens = (TextView) v.findViewById(R.id.question_1_tens);
        // The bigger number is always on the first row; / 10 % 10 gives the tens digit, so 42
        // shows 4 and 2 and 7 shows 0 and 7.
        biggerTens.setText(String.valueOf(bigger / 10 % 10));
        TextView biggerOnes = (TextView) v.findViewById(R.id.question_1_ones);
        biggerOnes.setText(String.valueOf(bigger % 10));

        TextView smallerTens = (TextView) v.findViewById(R.id.question_2_tens);
        smallerTens.setText(String.valueOf(smaller / 10 % 10));
        TextView smallerOnes = (TextView) v.findViewById(R.id.question_2_ones);
        smallerOnes.setText(String.valueOf(smaller % 10));

        Button ok = (Button) v.findViewById(android.R.id.button1);
        ok.setOnClickListener(new MathCaptchaOkListener(this));
        Button cancel = (Button) v.findViewById(android.R.id.button2);
        cancel.setOnClickListener(new MathCaptchaCancelListener(this));

        this.hundredsPicker = (NumberPicker) v.findViewById(R.id.answer_hundreds);
        this.tensPicker = (NumberPicker) v.findViewById(R.id.answer_tens);
        this.onesPicker = (NumberPicker) v.findViewById(R.id.answer_ones);

        this.setContentView(v);
    }

    final int getAnswer() {
        // Joins the three picker digits into one number: 1, 2 and 5 read as 125.
        return hundredsPicker.getCurrent() * 100 + tensPicker.getCurrent() * 10 + onesPicker.getCurrent();
    }
}
