package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type of a stored list of strings (PersistData.getStringArrayListData).
 */
public class StringListTypeToken extends TypeToken<ArrayList<String>> {
}
