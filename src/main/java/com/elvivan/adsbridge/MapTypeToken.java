/*
 * Gson type token that captures Map<String, Map<String, String>>, so nested string maps can be
 * deserialized.
 */
package com.elvivan.adsbridge;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class MapTypeToken
        extends TypeToken<Map<String, Map<String, String>>> {
}
