package app.json;

import com.squareup.moshi.k_2;

public class ObjectAdapter extends k_2<Object> {
}
