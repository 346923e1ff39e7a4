/*
 * Handles a Volley JSON array response. It parses the array as a list of AppModel and takes the
 * content of the first entry. It then cuts out the text between the first "<p>" and the next
 * "</p>", parses that as a PostsModel, and passes its posts to onFinish.
 */
package app.requests;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.qualenix.realneed.server.model.AppModel;
import net.qualenix.realneed.server.model.PostsModel;

import org.json.JSONArray;

public final class AppPostsHandler implements Response.Listener<JSONArray> {
  public final Function1<List<Integer>, Unit> onFinish;
  public final PostsUrlBuilder presenter;

  public AppPostsHandler(PostsUrlBuilder pub, Function1<List<Integer>, Unit> fin) {
    presenter = pub;
    onFinish = fin;
  }

  @Override
  public final void onResponse(JSONArray object) {
    PostsUrlBuilder builder = presenter;
    Function1<List<Integer>, Unit> finish = onFinish;
    Intrinsics.checkNotNullParameter(builder, "this$0");
    Intrinsics.checkNotNullParameter(finish, "$onFinish");
    Type appToken = new AppListRequest().getType();
    Intrinsics.checkNotNullExpressionValue(appToken, "object : TypeToken<Colle…on<AppModel?>?>() {}.type");
    Object appModel = new Gson().fromJson(object.toString(), appToken);
    Intrinsics.checkNotNullExpressionValue(appModel, "Gson().fromJson(response.toString(), appToken)");
    List list = (List) appModel;
    // An empty response array throws an index exception here, and onFinish is never called.
    String content = ((AppModel) list.get(0)).getContentModel().getContent();
    Type postsToken = new PostsRequest().getType();
    Intrinsics.checkNotNullExpressionValue(postsToken, "object : TypeToken<PostsModel?>() {}.type");
    // The posts JSON is wrapped in <p> tags
    String body = StringsKt.substringAfter(content, "<p>", content);
    Object postsModel = new Gson().fromJson(StringsKt.substringBefore(body, "</p>", body), postsToken);
    Intrinsics.checkNotNullExpressionValue(
    		postsModel,
    		"Gson().fromJson(removePTag(content), postsToken)");
    finish.invoke(((PostsModel) postsModel).getPosts());
  }
}
