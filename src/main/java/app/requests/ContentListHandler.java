/*
 * Turns a Volley JSON array of post contents into FavoriteAddon entries and passes the whole list
 * to onFinish. Each item's content has its surrounding <p> tags stripped and is parsed once to
 * find its object type, then parsed again as a SkinModel or an AddonModel. Skins become BROKEN
 * entries with no achievements, products or stats, while games become ONLINE entries with mapped
 * achievements, products and four stats. An unknown type or any failure aborts the batch, so
 * onFinish gets every item or none. Each entry's premium flag comes from the builder's repository.
 */
package app.requests;

import com.android.volley.Response;
import com.google.gson.Gson;

import data.Repository;

import errors.UnsupportedObjectTypeException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import model.Achievement;
import model.AddonProduct;
import model.FavoriteAddon;
import model.PlayState;

import net.qualenix.realneed.server.model.AchievementModel;
import net.qualenix.realneed.server.model.AddonModel;
import net.qualenix.realneed.server.model.ObjectTypeModel;
import net.qualenix.realneed.server.model.PostContentModel;
import net.qualenix.realneed.server.model.ProductModel;
import net.qualenix.realneed.server.model.SkinModel;

import org.json.JSONArray;

public final class ContentListHandler
    implements Response.Listener<JSONArray> {

  public final Function1<List<FavoriteAddon>, Unit> onFinish;

  public final PostsUrlBuilder presenter;

  public ContentListHandler(Function1<List<FavoriteAddon>, Unit> callback, PostsUrlBuilder builder) {
    onFinish  = callback;
    presenter = builder;
  }

  @Override
  public final void onResponse(JSONArray jsonArray) {
    // Everything is inside the try. Any failure goes through rethrow unchanged, so callers see the
    // original exception type.
    try {
      final Function1<List<FavoriteAddon>, Unit> finish = onFinish;
      final PostsUrlBuilder builder = presenter;
      Intrinsics.checkNotNullParameter(finish, "$onFinish");
      Intrinsics.checkNotNullParameter(builder, "this$0");
      Type contentToken = new PostContentRequest().getType();
      Intrinsics.checkNotNullExpressionValue(
          contentToken,
          "object : TypeToken<Colle…ontentModel?>?>() {}.type");
      // Gson returns null for empty input, and the following check turns that into an exception.
      Object contentModel = new Gson().fromJson(jsonArray.toString(), contentToken);
      Intrinsics.checkNotNullExpressionValue(
          contentModel,
          "Gson().fromJson(response.toString(), contentToken)");
      List contents = (List) contentModel;
      final List<FavoriteAddon> destination
          = new ArrayList<>(
              CollectionsKt.collectionSizeOrDefault(contents, 10));
      Iterator iterator = contents.iterator();
      while (iterator.hasNext()) {
        PostContentModel item = (PostContentModel) iterator.next();
        // The item JSON is wrapped in <p> tags
        String content = item.getContentModel().getContent();
        String body = StringsKt.substringAfter(content, "<p>", content);
        String json = StringsKt.substringBefore(body, "</p>", body);
        // The same json string is parsed twice: first only for its type tag, then as the full
        // model.
        Type objectTypeModelToken = new ObjectTypeRequest().getType();
        Intrinsics.checkNotNullExpressionValue(
            objectTypeModelToken,
            "object : TypeToken<ObjectTypeModel?>(){}.type");
        Object objectTypeModel = new Gson().fromJson(json, objectTypeModelToken);
        Intrinsics.checkNotNullExpressionValue(
            objectTypeModel,
            "Gson().fromJson(json, objectTypeModelToken)");
        FavoriteAddon entry;
        String objectType = ((ObjectTypeModel) objectTypeModel).getObjectType();
        if (Intrinsics.areEqual(objectType, "skin")) {
          Type skinModelToken = new SkinRequest().getType();
          Intrinsics.checkNotNullExpressionValue(skinModelToken, "object : TypeToken<SkinModel?>(){}.type");
          Object skinModel = new Gson().fromJson(json, skinModelToken);
          Intrinsics.checkNotNullExpressionValue(skinModel, "Gson().fromJson(json, skinModelToken)");
          SkinModel skin = (SkinModel) skinModel;
          Repository repository = builder.repository;
          Objects.requireNonNull(repository);
          Intrinsics.checkNotNullParameter(skin, "model");
          PlayState kind = PlayState.BROKEN;
          String title = skin.getTitle();
          String author = skin.getAuthor();
          // The description is the "Description" value from the second fields map when more than
          // one field exists, otherwise an empty string; a missing key gives null.
          String desc = skin.getFields().size() > 1 ? (String) ((Map) skin.getFields().get(1)).get("Description") : "";
          String url = skin.getUrl();
          List<String> imageUrls = skin.getImageUrls();
          List emptylist = CollectionsKt.emptyList();
          boolean premium = repository.isEnabled();

          entry = new FavoriteAddon(kind, title, author, desc, url, imageUrls, emptylist, emptylist, null, null, null, null, premium);
        } else {
          // Any type other than "skin" or "game" throws, which ends the whole batch without
          // calling onFinish.
          if (!Intrinsics.areEqual(objectType, "game")) {
            throw new UnsupportedObjectTypeException();
          }
          Type addonModelToken = new AddonRequest().getType();
          Intrinsics.checkNotNullExpressionValue(addonModelToken, "object : TypeToken<AddonModel?>(){}.type");
          Object addonModel = new Gson().fromJson(json, addonModelToken);
          Intrinsics.checkNotNullExpressionValue(addonModel, "Gson().fromJson(json, addonModelToken)");
          AddonModel model = (AddonModel) addonModel;
          Repository r = builder.repository;
          Objects.requireNonNull(r);
          Intrinsics.checkNotNullParameter(model, "model");
          PlayState itemKind = PlayState.ONLINE;
          String title = model.getTitle();
          String author = model.getAuthor();
          String desc = model.getDescription();
          String url = model.getUrl();
          List<String> imageUrls = model.getImageUrls();

          Iterable achievements = model.getAchievements();
          ArrayList<Achievement> achievementItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(achievements, 10));
          Iterator achievementIt = achievements.iterator();
          while (achievementIt.hasNext()) {
            AchievementModel achievement = (AchievementModel) achievementIt.next();
            Objects.requireNonNull(r.achievements);
            Intrinsics.checkNotNullParameter(achievement, "model");
            String achievementTitle = achievement.getTitle();
            // Each achievement needs at least three stats maps, read by position; Rarity must be
            // present, while the other two values may be null.
            Object rarity = ((Map) achievement.getStats().get(0)).get("Rarity");
            Intrinsics.checkNotNull(rarity);
            String rarityText = (String) rarity;
            String wonYesterday = (String) ((Map) achievement.getStats().get(1)).get("Won Yesterday");
            String wonEver = (String) ((Map) achievement.getStats().get(2)).get("Won Ever");
            String imgUrl = achievement.getImgUrl();
            achievementItems.add(new Achievement(achievementTitle, rarityText, wonYesterday, wonEver, imgUrl));
          }
          Iterable products = model.getProducts();

          ArrayList<AddonProduct> productItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
          Iterator productIt = products.iterator();
          while (productIt.hasNext()) {
            ProductModel product = (ProductModel) productIt.next();
            Objects.requireNonNull(r.products);
            Intrinsics.checkNotNullParameter(product, "model");
            productItems.add(new AddonProduct(product.getTitle(), product.getPrice(), product.getImgUrl()));
          }
          // Stats are read by fixed position (0 Active, 2 Visits, 5 Server Size, 3 Created); fewer
          // than six maps throws, and a missing key gives null.
          String active = (String) ((Map) model.getStats().get(0)).get("Active");
          String visits = (String) ((Map) model.getStats().get(2)).get("Visits");
          String serverSize = (String) ((Map) model.getStats().get(5)).get("Server Size");
          String created = (String) ((Map) model.getStats().get(3)).get("Created");
          // The flag is read for each item, so it reflects the repository state at parse time.
          boolean enabled = r.isEnabled();
          entry = new FavoriteAddon(itemKind,
                  title,
                  author,
                  desc,
                  url,
                  imageUrls,
                  achievementItems,
                  productItems,
                  active,
                  visits,
                  serverSize,
                  created,
                  enabled);
        }
        destination.add(entry);
      }
      // Called once, only after every item has been converted.
      finish.invoke(destination);
    } catch (Throwable thrown) {
      // rethrow never returns; the throw keyword is there so the compiler sees that this path
      // ends.
      throw rethrow(thrown);
    }
  }

  // Passes checked exceptions on without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Type erasure makes this cast unchecked, so the original throwable is thrown as-is whatever T
    // is.
    throw (T) thrown;
  }
}
