/*
 * Keeps a TextView's input filters and transformation method in step with an enabled flag. When
 * enabled, an EmojiInputFilter is appended and the transformation method is wrapped in
 * EmojiTransformationMethod; when disabled, both are taken off again. setEnabled applies both
 * changes to the view, while getFilters and wrapTransformationMethod only compute results without
 * touching it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewEmojiHelper extends TextViewHelperBase {
    public boolean enabled;
    public final EmojiInputFilter emojiFilter;
    public final TextView textView;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
        // Enabled from construction, though nothing reaches the view until setEnabled or
        // updateTransformationMethod runs.
        this.enabled = true;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    @Override // unnamed.TextViewHelperBase
    public final InputFilter[] getFilters(InputFilter[] filters) {
        // When disabled, every EmojiInputFilter is dropped by type, including instances not
        // created here; [A, E, B] becomes [A, B].
        if (!this.enabled) {
            // Records the indexes of the emoji filters so the second pass can skip them while
            // keeping the other filters in order.
            SparseArray emojiFilters = new SparseArray(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter inputFilter = filters[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    emojiFilters.put(i, inputFilter);
                }
            }
            if (emojiFilters.size() != 0) {
                int length = filters.length;
                InputFilter[] remaining = new InputFilter[filters.length - emojiFilters.size()];
                int next = 0;
                for (int i = 0; i < length; i++) {
                    if (emojiFilters.indexOfKey(i) < 0) {
                        remaining[next] = filters[i];
                        next++;
                    }
                }
                return remaining;
            }
        } else {
            int length = filters.length;
            for (int i = 0; i < length; i++) {
                // Identity check: only this helper's own filter counts, so a different
                // EmojiInputFilter instance does not stop the append.
                if (filters[i] == this.emojiFilter) {
                    return filters;
                }
            }
            // Appends at the end; [A, B] becomes [A, B, emojiFilter].
            InputFilter[] withEmojiFilter = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, withEmojiFilter, 0, length);
            withEmojiFilter[length] = this.emojiFilter;
            return withEmojiFilter;
        }
        // Reached when disabled and no emoji filter was present; the same array is returned.
        return filters;
    }

    @Override // unnamed.TextViewHelperBase
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override // unnamed.TextViewHelperBase
    public final void maybeUpdateTransformationMethod(boolean z) {
        // Only a true argument refreshes the view's transformation method.
        if (z) {
            updateTransformationMethod();
        }
    }

    @Override // unnamed.TextViewHelperBase
    public final void setEnabled(boolean z) {
        // The flag is set first because both updates below read it.
        this.enabled = z;
        updateTransformationMethod();
        TextView textView = this.textView;
        textView.setFilters(getFilters(textView.getFilters()));
    }

    @Override // unnamed.TextViewHelperBase
    public final void updateTransformationMethod() {
        TextView textView = this.textView;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
    }

    @Override // unnamed.TextViewHelperBase
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (this.enabled) {
            // An already wrapped method is left alone so it is not wrapped twice, and a password
            // transformation is left unwrapped.
            return ((transformationMethod instanceof EmojiTransformationMethod) || (transformationMethod instanceof PasswordTransformationMethod)) ? transformationMethod : new EmojiTransformationMethod(transformationMethod);
        }
        // When disabled, a wrapper is replaced by its stored original; any other method passes
        // through.
        return transformationMethod instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod) transformationMethod).original : transformationMethod;
    }
}
