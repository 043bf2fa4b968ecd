package app.core.data.util.tracking.analytics;

import com.sydevan.me.data.db.entity.ImageEtag;

import io.reactivex.Maybe;

/**
 * The stored cache validators of the images (table t_image_etag).
 */
public interface ImageEtagDao {

    void insert(ImageEtag imageEtag);

    void deleteAll();

    void updateRefreshTime(String imageName, long time);

    Maybe<ImageEtag> findEtagByImageName(String imageName);
}
