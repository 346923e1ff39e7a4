package app.requests;

import java.lang.reflect.Type;
import java.util.List;

import net.qualenix.realneed.server.model.AppModel;
import net.qualenix.realneed.server.model.PostsModel;

import o2.q_2;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;

/**
 * Converts a posts response into the post list handed to onFinish.
 */
public final class AppPostsHandler implements q_2.b_2 {
  public final f7.b_2 onFinish;
  public final PostsUrlBuilder presenter;

  public AppPostsHandler(PostsUrlBuilder pub, f7.b_2 fin) {
    presenter = pub;
    onFinish = fin;
  }

  @Override
  public final void a(Object obj) {
    PostsUrlBuilder builder = presenter;
    f7.b_2 finish = onFinish;
    JSONArray object = (JSONArray) obj;
    Intrinsics.checkNotNullParameter(builder, "this$0");
    Intrinsics.checkNotNullParameter(finish, "$onFinish");
    Type appToken = new AppListRequest().b;
    Intrinsics.checkNotNullExpressionValue(appToken, "object : TypeToken<Colle…on<AppModel?>?>() {}.type");
    Object appModel = new z5.h_2().b(object.toString(), appToken);
    Intrinsics.checkNotNullExpressionValue(appModel, "Gson().fromJson(response.toString(), appToken)");
    List list = (List) appModel;
    // Only the first entry of the response array is read and any others are ignored. An empty
    // array throws IndexOutOfBoundsException, so onFinish is never called.
    String content = ((AppModel) list.get(0)).getContentModel().getContent();
    Type postsToken = new PostsRequest().b;
    Intrinsics.checkNotNullExpressionValue(postsToken, "object : TypeToken<PostsModel?>() {}.type");
    // The posts JSON is wrapped in <p> tags
    Object postsModel = new z5.h_2().b(n7.e_2.t(n7.e_2.p(content,
    		"<p>", null, 2), "</p>", null, 2), postsToken);
    Intrinsics.checkNotNullExpressionValue(
    		postsModel,
    		"Gson().fromJson(removePTag(content), postsToken)");
    // onFinish runs only after both parses succeed.
    finish.g(((PostsModel) postsModel).getPosts());
  }
}
