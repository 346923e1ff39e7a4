package app.requests;

import java.lang.reflect.Type;
import java.util.List;

import net.qualenix.realneed.server.model.AppModel;
import net.qualenix.realneed.server.model.PostsModel;

import o2.q_2;

import org.json.JSONArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Converts a posts response into the post list handed to onFinish.
 */
public final class AppPostsHandler implements q_2.b_2 {
  public final Function1<List<Integer>, Unit> onFinish;
  public final PostsUrlBuilder presenter;

  public AppPostsHandler(PostsUrlBuilder pub, Function1<List<Integer>, Unit> fin) {
    presenter = pub;
    onFinish = fin;
  }

  @Override
  public final void a(Object obj) {
    PostsUrlBuilder builder = presenter;
    Function1<List<Integer>, Unit> finish = onFinish;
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
    String body = StringsKt.substringAfter(content, "<p>", content);
    Object postsModel = new z5.h_2().b(StringsKt.substringBefore(body, "</p>", body), postsToken);
    Intrinsics.checkNotNullExpressionValue(
    		postsModel,
    		"Gson().fromJson(removePTag(content), postsToken)");
    // onFinish runs only after both parses succeed.
    finish.invoke(((PostsModel) postsModel).getPosts());
  }
}
