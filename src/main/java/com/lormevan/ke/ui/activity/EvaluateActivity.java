/*
 * Rating screen shown after a call. It shows the seconds and coins from the EndVideoResult extra
 * and sends each rating change to evaluate with the room id, serve user id and score, closing once
 * the server accepts it.
 */
package com.lormevan.ke.ui.activity;

import android.os.Bundle;
import android.widget.*;

import com.google.gson.JsonElement;
import com.lormevan.ke.model.EndVideoResult;
import com.lormevan.ke.net.task.BaseTask;

public class EvaluateActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present, otherwise result is null and the next line throws.
        EndVideoResult result = (EndVideoResult) getIntent().getSerializableExtra("EndVideoResult");
        TextView text_result = new TextView(this);
        text_result.setText("\u901a\u8bdd " + result.getSeconds() + " \u79d2  " + result.getCoins() + " \u91d1\u5e01");
        RatingBar rating = new RatingBar(this);
        // Step 1 keeps scores whole, so the int cast loses nothing; a rating of 3.0 sends 3.
        rating.setStepSize(1);
        rating.setOnRatingBarChangeListener((bar, score, fromUser) -> new BaseTask<>(this, "evaluate", "roomId", "serveId", "score") {
            @Override
            protected void onSuccess(JsonElement data) {
                finish();
            }
        }.request(result.getRoomId(), result.getServeUserId(), (int) score));
        setContentViews(text_result, rating);
    }
}
