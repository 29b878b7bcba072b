/*
 * Wraps each server endpoint the app calls in a static method that builds a Volley StringRequest,
 * adds it to one shared queue and returns at once. The caller's Response.Listener receives the raw
 * response body as a String. POST methods supply form fields through an anonymous subclass
 * overriding getParams, while GET methods append their arguments to the URL query string. Every
 * Volley error listener dismisses the ProgressDialogUtil dialog, and many also toast a network
 * error, so callers that show that dialog before calling rely on it closing on failure. Up_file
 * and Down_file bypass Volley, using AsyncHttpClient and a blocking HttpURLConnection
 * respectively.
 */
package com.renvoro.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.localalbum.common.LocalImageHelper;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.renvoro.activity.MainActivity;
import com.renvoro.activity.Single_tiezi;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;

public class HttpUtils {

	/**
	 * Base URL for every request: each method appends a path with no leading slash, so the value
	 * must end in "/". It is read once when the class initialises, so changing the system property
	 * later has no effect, while assigning ip directly changes every URL built afterwards.
	 */
	public static String ip = System.getProperty("renvoro.server", "http://203.0.113.10:9888/"); //服务器地址，系统属性 renvoro.server 可指向别处
	public HttpUtils() {
	}

	/**
	 * Only Up_file uses this, and it replaces it with a new AsyncHttpClient on every call.
	 */
	static AsyncHttpClient client;
	/**
	 * Created lazily by getRequestQueue and reused by every Volley method for the rest of the
	 * process.
	 */
	static RequestQueue queue;

	//所有请求共用一个队列
	static RequestQueue getRequestQueue(Context context) {
		// The queue is built from the application context, so it does not keep the first caller's
		// Activity alive. All later calls get the same queue regardless of which context they
		// pass.
		if (queue == null) {
			queue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return queue;
	}
	static String content;
	static MainActivity mainActivity = new MainActivity();

	// 用户
	//注册
	public static void Register_User(final Context context, final String username,
			final String password, final String email, Response.Listener<String> listener) {
		// Posts username, password and email as form fields. On failure it dismisses the dialog
		// and toasts; on success the listener gets the server's reply unparsed.
		RequestQueue requestQueue = getRequestQueue(context);
		// With Volley's default delivery, both the listener and the error listener run on the main
		// thread, which is why the error listener can show a Toast directly.
		StringRequest stringRequest = new StringRequest(Request.Method.POST,ip+"api/user/register/",listener,
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ProgressDialogUtil.dismiss();
						Toast.makeText(context.getApplicationContext(), "网络异常 ",
								Toast.LENGTH_SHORT).show();
					}
				}) {
			// Volley calls getParams when it encodes the request body, not here. The values come
			// from the final method arguments, so a null argument cannot be URL-encoded and makes
			// the request fail instead of sending an empty field.
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("username", username);
				params.put("password", password);
				params.put("email", email);
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}

	//登录
	public static void Loading_user(final Context context, final String username,
			final String password, Response.Listener<String> listener) {
		// Posts username and password for login. On failure only the dialog is dismissed, with no
		// toast, so the listener is the only feedback the caller gets.
		RequestQueue requestQueue = getRequestQueue(context);
		StringRequest stringRequest = new StringRequest(Request.Method.POST,ip+"api/user/login/",listener, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ProgressDialogUtil.dismiss();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("username", username);
				params.put("password", password);
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}
	//修改密码
	static public void updata_User(final Context context, final String user_id,
			final String old_password, final String new_password, Response.Listener<String> listener) {
			// Sends user_id with the old and new passwords. Any check that the old password
			// matches is left to the server's reply.
			RequestQueue requestQueue = getRequestQueue(context);
			StringRequest stringRequest = new StringRequest(Request.Method.POST,ip+"api/user/update/password/",listener,
					new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError arg0) {
							ProgressDialogUtil.dismiss();
						}
					}) {
				@Override
				protected Map<String, String> getParams() throws AuthFailureError {
					Map<String, String> params = new HashMap<String, String>();
					params.put("user_id", user_id);
					params.put("old_password", old_password);
					params.put("new_password", new_password);
					return params;
				}
			};
			requestQueue.add(stringRequest);
		}
	//修改昵称
	static public void change_Mes(final Context context, final String user_id,
			final String nick, Response.Listener<String> listener) {
		// Updates only the nick field for the given user_id.
		RequestQueue requestQueue = getRequestQueue(context);
		StringRequest stringRequest = new StringRequest(Request.Method.POST,ip+"api/user/update/info/",listener,
				new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ProgressDialogUtil.dismiss();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("user_id", user_id);
				params.put("nick", nick);
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}
	//以user_id查询用户信息
	public static void Query_User_Mes(final Context context, final String user_id ,Response.Listener<String> listener) {
		RequestQueue requestQueue = getRequestQueue(context);
		// This lookup is a POST with user_id in the body, unlike the batch lookup below, which
		// uses GET.
		StringRequest stringRequest = new StringRequest(Request.Method.POST,ip+"api/user/query/info/",listener, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						Toast.makeText(context.getApplicationContext(), "网络异常 ",
								Toast.LENGTH_SHORT).show();
						ProgressDialogUtil.dismiss();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("user_id", user_id);
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}
	//获取多个用户信息
	public static void Query_Sizeof_User(Context context,String ids,Response.Listener<String> listener) {
		RequestQueue requestQueue = getRequestQueue(context);
		// ids is concatenated into the query string without URL encoding, so the caller must pass
		// a value that is already URL-safe. For example, "3" yields ip +
		// "api/user/query/batch/?ids=3".
		String url = ip+"api/user/query/batch/?ids="+ids;
		// The StringRequest constructor without a method argument issues a GET.
		StringRequest request = new StringRequest(url,listener, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				Toast.makeText(context.getApplicationContext(), "网络异常 ",
						Toast.LENGTH_SHORT).show();
				ProgressDialogUtil.dismiss();
			}
		});
		requestQueue.add(request);
	}
	//退出登录
	public static  void User_Out(Context context,final Cookie cookie,Response.Listener<String> listener){
		// Logout is a GET with no body. The session is identified only by the Cookie header added
		// below.
		RequestQueue requestQueue = getRequestQueue(context);
		StringRequest request = new StringRequest(ip+"api/user/logout/",listener,new Response.ErrorListener(){
			@Override
			public void onErrorResponse(VolleyError arg0) {
				ProgressDialogUtil.dismiss();
			}
		}){
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String,String> maps = new HashMap<String,String>();
				maps.put("Cookie", cookie.getName() + "=" + cookie.getValue());
				return maps;
			}
		};
		requestQueue.add(request);
	}
	//session_id 获取自己用户信息
	public static void Session_Query(Context context,String session_id,Response.Listener<String> listener) {
		RequestQueue requestQueue = getRequestQueue(context);
		// session_id goes unencoded into the query string of a GET, so it must already be
		// URL-safe.
		String url_session = ip+"api/user/session/query/?session_id="+session_id;
		StringRequest request = new StringRequest(url_session,listener, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				ProgressDialogUtil.dismiss();
			}
		});
		requestQueue.add(request);
	}
	//关注用户
	public static void guanzhu(final Context context,final String user_id,final String follower_id,Response.Listener<String> listener){
		// Posts user_id and follower_id as form fields to create the follow relation.
		RequestQueue requestQueue = getRequestQueue(context);
		StringRequest stringRequest = new StringRequest(Request.Method.POST,ip+"api/user/create/follower/",listener,new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				Toast.makeText(context.getApplicationContext(), "网络异常 ",
						Toast.LENGTH_SHORT).show();
				ProgressDialogUtil.dismiss();
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				 Map<String, String> params = new HashMap<String, String>();
                params.put("user_id",user_id);
                params.put("follower_id",follower_id);
				return params;
			}
		};
	requestQueue.add(stringRequest);
	}
	//获取用户关注的人列表
	public static void guanzhu_list(final Context context,final String user_id,Response.Listener<String> listener){
		// Posts user_id to fetch the list of users that user follows. The list comes back unparsed
		// in the listener.
		RequestQueue requestQueue = getRequestQueue(context);
		StringRequest stringRequest = new StringRequest(Request.Method.POST,ip+"api/user/query/follow/",listener,new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				Toast.makeText(context.getApplicationContext(), "网络异常",
						Toast.LENGTH_SHORT).show();
				ProgressDialogUtil.dismiss();
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				 Map<String, String> params = new HashMap<String, String>();
                params.put("user_id",user_id);
				return params;
			}
		};
	requestQueue.add(stringRequest);
	}
	//修改头像
	static  public void up_touxiang(final Context context,final String user_id,final String file_id,Response.Listener<String> listener){
		// Posts user_id and file_id to update the avatar, so the file must already exist on the
		// server under that id.
		RequestQueue requestQueue = getRequestQueue(context);
		StringRequest stringRequest = new StringRequest(Request.Method.POST,ip+"api/user/update/avatar/",listener,new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				Toast.makeText(context.getApplicationContext(), "网络异常  请从新上传",
						Toast.LENGTH_SHORT).show();
				ProgressDialogUtil.dismiss();
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				 Map<String, String> params = new HashMap<String, String>();
                params.put("user_id",user_id);
                params.put("file_id",file_id);
				return params;
			}
		};
	requestQueue.add(stringRequest);
	}

	// 文件
	//创建反馈内容
	public static void feed_call_back(final Context context,
			final String username, final String feed_back_content_str,
			final String feed_back_contack_way_str, Response.Listener<String> listener) {
		// The contact-way argument is sent in the "phone" field and the content in "comments". The
		// organization and email fields are filled with fixed text.
		RequestQueue requestQueue = getRequestQueue(context);
		StringRequest stringRequest = new StringRequest(Request.Method.POST, ip+"api/feedback/create/", listener, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ProgressDialogUtil.dismiss();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("username", username);
				// These are the four-character text "null", not absent fields; the server receives
				// them as ordinary strings.
				params.put("organization", "null");
				params.put("email", "null");
				params.put("phone", feed_back_contack_way_str);
				params.put("comments", feed_back_content_str);
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}
	//上传文件
	public static void Up_file(final InputStream inputStream) {
		// Runs asynchronously and returns immediately. The stream is read later on
		// AsyncHttpClient's worker thread, so the caller must not close it right after this call.
		client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		// Sends the stream as a multipart part named "file_data" with the file name "filedata".
		params.put("file_data", inputStream, "filedata");
		client.post(ip+"api/file/upload/", params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
										  byte[] response) {

					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
										  byte[] errorResponse, Throwable e) {

					}

					@Override
					public void onRetry(int retryNo) {

					}
				});

	}
	//获取文件信息
	public static void Get_FileMes(Context context,String File_id,Response.Listener<String> listener) {
		RequestQueue requestQueue = getRequestQueue(context);
		// File_id is appended unencoded to a GET query string.
		String url = ip+"api/file/query/info/?file_id="+File_id;
		StringRequest request = new StringRequest(url,listener, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				ProgressDialogUtil.dismiss();

			}
		});
		requestQueue.add(request);
	}
	//获取文件流
	public static InputStream Down_file(String location){
		// Blocking download: the connection opens on the calling thread, so on Android this must
		// run off the main thread or the platform throws NetworkOnMainThreadException. The result
		// is null whenever the file could not be fetched, so callers must check for null and close
		// a non-null stream.
		InputStream inputStream = null;
		try {
			// Files are fetched from "file_upload/" under the base URL, not from the api/ paths.
			// location is appended unencoded.
			URL url_ = new URL(ip+"file_upload/"+location);
			HttpURLConnection conn = (HttpURLConnection) url_.openConnection();
			conn.setRequestMethod("GET");
			// Only the read timeout is set to 5000 ms. The connect timeout keeps the connection's
			// default.
			conn.setReadTimeout(5000);
			// Any status other than 200 leaves inputStream null, and the error body is never read.
			if(conn.getResponseCode() == 200){
				inputStream = conn.getInputStream();
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		return inputStream;
	}


    //论坛
	//创建新帖
	public static void Luntan_add(final Context context,final String session_id,final String ids,final String mes,Response.Listener<String> listener) {
		// context must be an Activity: the error handler casts it, and it is also the screen that
		// gets finished when posting fails.
		RequestQueue requestQueue = getRequestQueue(context);
		StringRequest stringRequest = new StringRequest(Request.Method.POST,ip+"api/tweet/create/",listener, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ProgressDialogUtil.dismiss();
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(context, "网络异常  ", Toast.LENGTH_SHORT).show();
								// A failed post clears the selected images and resets their count
								// to 0 before closing the screen, so the user must pick them
								// again.
								LocalImageHelper.getInstance().getCheckedItems().clear();
								LocalImageHelper.getInstance().setCurrentSize(0);
								((Activity)context).finish();
							}
						});
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("msg", mes);
				params.put("session_id", session_id);
				// tweet_id and from_id are always the fixed text "1", whatever the arguments.
				params.put("tweet_id", "1");
				params.put("file_ids", ids);
				params.put("from_id", "1");
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}
	//获取全部帖子信息
	public static void Luntan_Query(final Context context,String page,Response.Listener<String> listener) {
		RequestQueue requestQueue = getRequestQueue(context);
		// Page size is fixed at 7 and page is inserted as given; for example, page "2" requests ip
		// + "api/tweet/timeline/?page=2&page_size=7".
		String url_session = ip+"api/tweet/timeline/?page="+page+"&page_size=7";
		StringRequest request = new StringRequest(url_session,listener, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				ProgressDialogUtil.dismiss();
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(context.getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
						ProgressDialogUtil.dismiss();
					}
				});
			}
		});
		requestQueue.add(request);
	}
	//获取自己的帖子
	public static void Mytiezi_Query(Context context,String page,String user_id,Response.Listener<String> listener){
		RequestQueue requestQueue = getRequestQueue(context);
		// Same page size of 7 as the public timeline, filtered by user_id; both values go
		// unencoded into the query string.
		String url_session = ip+"api/tweet/user/timeline/?user_id="+user_id+"&page="+page+"&page_size=7";
		StringRequest request = new StringRequest(url_session,listener, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				ProgressDialogUtil.dismiss();
				// Posting through a main-looper Handler shows the toast without casting context,
				// so any Context works here, unlike Luntan_Query.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(context.getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
						ProgressDialogUtil.dismiss();
					}
				});
			}
		});
		requestQueue.add(request);
	}
	static Single_tiezi single_tiezi = new Single_tiezi();
	//为帖子点赞
	public static void add_zan(final Context context,final String session_id,final String tweet_id,Response.Listener<String> listener) {
		// Posts session_id and tweet_id to like a tweet. The user is identified by session, not by
		// user_id.
		RequestQueue requestQueue = getRequestQueue(context);
		StringRequest stringRequest = new StringRequest(Request.Method.POST,ip+"api/tweet/like/create/",listener, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						Toast.makeText(context.getApplicationContext(), "网络异常  请从新上传",
								Toast.LENGTH_SHORT).show();
						ProgressDialogUtil.dismiss();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("session_id",session_id);
				params.put("tweet_id",tweet_id);
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}
	//删除帖子
	public static void luntan_delate(final Context context,final String msg,final String session_id,final String id,Response.Listener<String> llistener) {
		// Sends msg, id and session_id. Here the tweet is passed as "id", whereas the reply and
		// like calls name it "tweet_id".
		RequestQueue requestQueue = getRequestQueue(context);
		StringRequest stringRequest = new StringRequest(Request.Method.POST,ip+"api/tweet/delete/",llistener, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						Toast.makeText(context.getApplicationContext(), "网络异常 ",
								Toast.LENGTH_SHORT).show();
						ProgressDialogUtil.dismiss();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("msg", msg);
				params.put("id", id);
				params.put("session_id", session_id);
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}
	//获取关于帖子的回复
	public static void luntan_pinglun(final Context context,final String page,final String page_size,final String tweet_id,Response.Listener<String> listener) {
		// Reply listing is a POST whose page and page_size come from the caller, unlike the tweet
		// timelines, which are GETs with a fixed size.
		RequestQueue requestQueue = getRequestQueue(context);
		StringRequest stringRequest = new StringRequest(Request.Method.POST,ip+"api/tweet/reply/list/",listener, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						Toast.makeText(context.getApplicationContext(), "网络异常  请从新上传",
								Toast.LENGTH_SHORT).show();
						ProgressDialogUtil.dismiss();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("page", page);
				params.put("page_size", page_size);
				params.put("tweet_id", tweet_id);
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}
	//回复某个帖子
	public static void replay_add(final Context context,final String session_id,final String tweet_id,final String mes,Response.Listener<String> listener) {
		// Posts the reply text as "msg" together with session_id and tweet_id.
		RequestQueue requestQueue = getRequestQueue(context);
		StringRequest stringRequest = new StringRequest(Request.Method.POST,ip+"api/tweet/reply/create/",listener, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ProgressDialogUtil.dismiss();
						Toast.makeText(context.getApplicationContext(), "网络异常 ", Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("msg", mes);
				params.put("session_id", session_id);
				params.put("tweet_id", tweet_id);
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}

		//视频
	//获取视频列表
	public static void Get_VideoList(Context context,String page,Response.Listener<String> listener) {
		// Video timeline is a POST with page_size fixed at "10", compared with 7 for tweets.
		RequestQueue requestQueue = getRequestQueue(context);
		String url = ip+"api/file/streaming/video/timeline/";
		StringRequest stringRequest = new StringRequest(Request.Method.POST,url,listener, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						Toast.makeText(context.getApplicationContext(), "网络异常 ",
								Toast.LENGTH_SHORT).show();
						ProgressDialogUtil.dismiss();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("page", page);
			    params.put("page_size","10");
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}
	//视频详细信息
	public static void Vedio_details(Context context,final  String id,Response.Listener<String> listener) {
		// Posts a single "id" field to fetch one video's details.
		RequestQueue requestQueue = getRequestQueue(context);
		String url = ip+"api/file/query/streaming/video/info/";
		StringRequest stringRequest = new StringRequest(Request.Method.POST,url,listener, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				Toast.makeText(context.getApplicationContext(), "网络异常 ",
						Toast.LENGTH_SHORT).show();
				ProgressDialogUtil.dismiss();

			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("id", id);
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}
	//获取用户的视频列表
	public static void user_video_geren(Context context,final String user_id, final  String page, final String page_size,Response.Listener<String> listener) {
		// Posts user_id, page and page_size, all supplied by the caller, to page through one
		// user's videos.
		RequestQueue requestQueue = getRequestQueue(context);
		String url = ip+"api/file/streaming/video/user/timeline/";
		StringRequest stringRequest = new StringRequest(Request.Method.POST,url,listener, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				Toast.makeText(context.getApplicationContext(), "网络异常 ",
						Toast.LENGTH_SHORT).show();
				ProgressDialogUtil.dismiss();
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("user_id", user_id);
				params.put("page", page);
				params.put("page_size", page_size);
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}
	//视频播放增加播放量
	public static void see_post(Context context,final String session_id,final String streaming_video_id,Response.Listener<String> listener) {
		// Records one play of a video for the session.
		RequestQueue requestQueue = getRequestQueue(context);
		String url = ip+"api/file/streaming/video/played/create/";
		StringRequest stringRequest = new StringRequest(Request.Method.POST,url,listener, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				Toast.makeText(context.getApplicationContext(), "网络异常 ",
						Toast.LENGTH_SHORT).show();
				ProgressDialogUtil.dismiss();
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("session_id", session_id);
				params.put("streaming_video_id", streaming_video_id);
				// The "ip" form field is always this fixed literal. It is not the base-URL field
				// ip and not the device's own address.
				params.put("ip", "203.0.113.22");
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}
	//获取视频评论
	public static void Video_pinglun(Context context,final String streaming_video_id,final String page,final String page_size,Response.Listener<String> listener) {
		// Posts the video id with caller-chosen page and page_size to list comments.
		RequestQueue requestQueue = getRequestQueue(context);
		String url_session = ip+"api/file/streaming/video/comment/list/";
		StringRequest request = new StringRequest(Request.Method.POST,url_session,listener, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				Toast.makeText(context.getApplicationContext(), "网络异常 ",
						Toast.LENGTH_SHORT).show();
				ProgressDialogUtil.dismiss();
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("page", page);
				params.put("streaming_video_id", streaming_video_id);
				params.put("page_size", page_size);
				return params;
			}
		};
		requestQueue.add(request);
	}
	//发送视频评论
	public static void send_msg_pinglun(final Context context,final String session_id,final String msg,final String streaming_video_id,Response.Listener<String> listener) {
		// Posts the comment text as "msg" with session_id and streaming_video_id.
		RequestQueue requestQueue = getRequestQueue(context);
		StringRequest stringRequest = new StringRequest(Request.Method.POST,ip+"api/file/streaming/video/comment/create/",listener, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						Toast.makeText(context.getApplicationContext(), "网络异常  请重新发送",
								Toast.LENGTH_SHORT).show();
						ProgressDialogUtil.dismiss();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("msg", msg);
				params.put("session_id", session_id);
				params.put("streaming_video_id", streaming_video_id);
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}
	//点赞
	public static void dian_Like(final Context context,final String session_id,final String streaming_video_id,Response.Listener<String> listener) {
		// Posts session_id and streaming_video_id to like a video. It mirrors add_zan, but against
		// the video endpoint.
		RequestQueue requestQueue = getRequestQueue(context);
		StringRequest stringRequest = new StringRequest(Request.Method.POST,ip+"api/file/streaming/video/like/create/",listener, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						Toast.makeText(context.getApplicationContext(), "网络异常  请重新发送",
								Toast.LENGTH_SHORT).show();
						ProgressDialogUtil.dismiss();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("session_id", session_id);
				params.put("streaming_video_id", streaming_video_id);
				return params;
			}
		};
		requestQueue.add(stringRequest);
	}

}
