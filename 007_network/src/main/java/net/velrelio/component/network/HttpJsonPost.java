package net.velrelio.component.network;

import com.google.gson.Gson;

import net.velrelio.component.network.Service.PostService;

/**
 * http json post
 * @Title: HttpJsonPost.java
 */
public class HttpJsonPost {
	/**
	 * Serializes the object to JSON and posts it to the given URL.
	 * @param postUrl
	 * @param obj
	 * @return Object
	 */
	public static Object PostJSONObject(String postUrl, Object obj) {
		//Gson toJson
		Gson gson = new Gson();
		// Gson turns a null obj into the text null, which is still posted.
		String jsonString = gson.toJson(obj);
		return PostService.PostJSON(postUrl, jsonString);
	}
	
	/**
	 * Sends jsonString unchanged, with no check that it is JSON.
	 */
	public static Object PostJsonString(String postUrl, String jsonString) {
		return PostService.PostJSON(postUrl, jsonString);
	}
}
