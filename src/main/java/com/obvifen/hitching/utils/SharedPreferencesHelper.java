package com.obvifen.hitching.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * SharedPreferences属性文件操作类
 * <p/>
 */
public class SharedPreferencesHelper {

  private SharedPreferences sharedPreferences;
  private SharedPreferences.Editor editor;

  /**
   * SharedPreferencesHelper constructor.
   *
   * @param context the context
   */
  public SharedPreferencesHelper(Context context) {
    // Mode 0 is a private file; every write below goes through this one shared editor.
    sharedPreferences = context.getSharedPreferences("hitch_data", 0);
    editor = sharedPreferences.edit();
  }

  /**
   * 存储数据
   *
   * @param dataList the data list
   * @param <T>      the type parameter
   */
  public <T> void setDataList(String token, List<T> dataList) {
    // A null or empty list returns early, so whatever was stored before stays in place.
    if (dataList == null || dataList.size() <= 0) {
      return;
    }
    Gson gson = new Gson();
    String datajson = gson.toJson(dataList);
    // Only this token's entry is replaced; other keys in "hitch_data" are kept.
    editor.putString(token, datajson);
    // commit() writes synchronously before returning.
    editor.commit();
  }

  /**
   * Always decodes as a list of PoiItem, whatever type was passed to setDataList; a missing key
   * yields an empty list.
   */
  public List<PoiItem> getDataList(String token) {
    List<PoiItem> datalist = new ArrayList<PoiItem>();
    String strjson = sharedPreferences.getString(token, null);
    if (null == strjson) {
      return datalist;
    }
    Gson gson = new Gson();
    datalist = gson.fromJson(strjson, new TypeToken<List<PoiItem>>() {
    }.getType());
    return datalist;
  }
  
  /**
   * 获取保存的数据
   * @param token
   * @param defaultvalue
   * @return
   */
  public String getString(String token,String defaultvalue){
	  
	  return sharedPreferences.getString(token, defaultvalue);
  }

  /**
   * 存储数据
   *
   * @param token the key.
   * @param t     the data.
   */
  public void put(String token, Object t) {
    // Any type other than these five is stored as its toString() and reads back as a String; a
    // null value throws at toString().
    if (t instanceof String) {
      editor.putString(token, (String) t);
    } else if (t instanceof Integer) {
      editor.putInt(token, (Integer) t);
    } else if (t instanceof Boolean) {
      editor.putBoolean(token, (Boolean) t);
    } else if (t instanceof Float) {
      editor.putFloat(token, (Float) t);
    } else if (t instanceof Long) {
      editor.putLong(token, (Long) t);
    } else {
      editor.putString(token, t.toString());
    }
    editor.commit();
  }

  /**
   * 获取存储的数据
   *
   * @param token        the key.
   * @param defaultvalue the defaultvalue.
   * @return the sharedpreference
   */
  public Object getSharedPreference(String token, Object defaultvalue) {
    // The runtime type of the default picks the getter, so it must match the stored type; a null
    // or other default reads a String with null as fallback.
    if (defaultvalue instanceof String) {
      return sharedPreferences.getString(token, (String) defaultvalue);
    } else if (defaultvalue instanceof Integer) {
      return sharedPreferences.getInt(token, (Integer) defaultvalue);
    } else if (defaultvalue instanceof Boolean) {
      return sharedPreferences.getBoolean(token, (Boolean) defaultvalue);
    } else if (defaultvalue instanceof Float) {
      return sharedPreferences.getFloat(token, (Float) defaultvalue);
    } else if (defaultvalue instanceof Long) {
      return sharedPreferences.getLong(token, (Long) defaultvalue);
    } else {
      return sharedPreferences.getString(token, null);
    }
  }

  /**
   * 删除数据
   *
   * @param token the key.
   */
  public void remove(String token) {
    editor.remove(token);
    editor.commit();
  }

  /**
   * 清除所有数据
   */
  public void clear() {
    editor.clear();
    editor.commit();
  }

  /**
   * 是否含有存储的数据
   *
   * @param key
   * @return
   */
  public Boolean contain(String key) {
    return sharedPreferences.contains(key);
  }

  /**
   * 返回所有的键值对
   *
   * @return Map map.
   */
  public Map<String, ?> getAll() {
    return sharedPreferences.getAll();
  }
  
}
