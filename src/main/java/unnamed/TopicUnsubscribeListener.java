/*
 * Given to a topic unsubscribe task, it writes one debug line on completion whose wording follows
 * task.isSuccessful() and ends with the topic; the constructor keeps only the topic.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs how dropping a push topic ended.
 */
public final class TopicUnsubscribeListener implements OnCompleteListener<Void> {
    public final String topic;

    public TopicUnsubscribeListener(String topic, int type) {
        this.topic = topic;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        Log.d("WarrantyActivation", (task.isSuccessful() ? "FCM unsubscription successful from topic: " : "unsubscription unsuccessful from topic: ") + topic);
    }
}
