/*
 * Converts notification bubble settings between the platform Notification.BubbleMetadata and
 * BubbleInfo, whose only mutable field is flags. BubbleConverter handles bubbles backed by a
 * shortcut id or by a pending intent plus icon. BubbleApi30Converter handles only the
 * intent-backed form and returns null otherwise. Auto-expand and notification suppression travel
 * as bits 1 and 2 of flags. Desired height is carried as a raw height or as a resource id, and the
 * resource id wins when metadata is read. BubbleBuilder gathers and checks the values before a
 * BubbleInfo is constructed.
 */
package app.core.data.util.tracking.analytics;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.drawable.Icon;
import android.text.TextUtils;

import androidx.core.graphics.drawable.IconCompat;

public final class BubbleInfo {
    public final PendingIntent contentIntent;

    public final IconCompat icon;

    /**
     * Zero means unset; the fromMetadata methods leave at most one of these two non-zero.
     */
    public final int desiredHeight;
    public final int desiredHeightResId;

    public final PendingIntent deleteIntent;

    // Bit 1: auto expand, bit 2: suppress notification.
    public int flags;

    public final String shortcutId;

    public static final class BubbleConverter {
        /**
         * Returns null for null metadata. A shortcut id takes priority: when it is present, the
         * metadata's intent and icon are not copied.
         */
        public static BubbleInfo fromMetadata(Notification.BubbleMetadata metadata) {
            if (metadata == null) {
                return null;
            }

            final BubbleInfo.BubbleBuilder builder;
            if (metadata.getShortcutId() != null) {
                builder = new BubbleInfo.BubbleBuilder(metadata.getShortcutId());
            } else {
                builder = new BubbleInfo.BubbleBuilder(metadata.getIntent(),
                        IconCompat.a(metadata.getIcon()));
            }
            builder.setFlag(1, metadata.getAutoExpandBubble());
            builder.deleteIntent = metadata.getDeleteIntent();
            builder.setFlag(2, metadata.isNotificationSuppressed());
            // Math.max turns a negative height into 0, and a non-zero height clears any resource
            // id set so far.
            if (metadata.getDesiredHeight() != 0) {
                builder.maxHeight = Math.max(metadata.getDesiredHeight(), 0);
                builder.heightResId = 0;
            }

            // Checked after the raw height, so a resource id overrides it: height 300 together
            // with a resource id ends as maxHeight 0 with heightResId set.
            if (metadata.getDesiredHeightResId() != 0) {
                builder.heightResId = metadata.getDesiredHeightResId();
                builder.maxHeight = 0;
            }
            String shortcutId = builder.shortcutId;
            // The intent constructor accepts a null icon, so the second check is what rejects an
            // intent-backed bubble that has no icon.
            if (shortcutId == null && builder.intent == null) {
                throw new NullPointerException(
                        "Must supply pending intent or shortcut to bubble");
            }
            if (shortcutId == null && builder.icon == null) {
                throw new NullPointerException(
                        "Must supply an icon or shortcut for the bubble");
            }
            final BubbleInfo bubble =
                    new BubbleInfo(
                            builder.intent,
                            builder.deleteIntent,
                            builder.icon,
                            builder.maxHeight,
                            builder.heightResId,
                            builder.flags,
                            shortcutId);
            bubble.flags = builder.flags;
            return bubble;
        }

        /**
         * Returns null for a null bubble. A non-null shortcutId selects the shortcut-based
         * platform builder; otherwise the content intent and the icon, converted to a platform
         * Icon, are used.
         */
        public static Notification.BubbleMetadata toMetadata(BubbleInfo bubble) {
            if (bubble == null) {
                return null;
            }

            final Notification.BubbleMetadata.Builder builder;
            if (bubble.shortcutId != null) {
                BubbleBuilderLoader.load();
                builder = ShortcutBubbleBuilderFactory.create(bubble.shortcutId);
            } else {
                BubbleBuilderLoader.load();
                Icon platformIcon = IconCompat.a.c(bubble.icon, null);
                builder =
                        IntentBubbleBuilderFactory.create(
                                bubble.contentIntent,
                                platformIcon);
            }
            // The delete intent and auto-expand bit are set through the builder chain, and the
            // chained builder is then handed to SuppressNotificationSetter with the suppression
            // bit (flags & 2).
            SuppressNotificationSetter.apply(builder
                            .setDeleteIntent(
                                    bubble.deleteIntent)
                            .setAutoExpandBubble(
                                    (bubble.flags & 1)
                                            != 0),
                    (bubble.flags & 2) != 0);

            // Unlike fromMetadata, both height forms are applied when both are non-zero, the raw
            // height first and the resource id second.
            if (bubble.desiredHeight != 0) {
                DesiredHeightSetter.apply(
                        builder,
                        bubble.desiredHeight);
            }
            if (bubble.desiredHeightResId != 0) {
                BubbleHelper.setBubbleHeight(
                        builder,
                        bubble.desiredHeightResId);
            }
            return builder.build();
        }
    }

    public static final class BubbleApi30Converter {
        /**
         * Only intent-backed metadata is converted: metadata without an intent yields null, and
         * the result never carries a shortcut id.
         */
        public static BubbleInfo fromMetadata(Notification.BubbleMetadata metadata) {
            if (metadata == null) {
                return null;
            }
            if (metadata.getIntent() == null) {
                return null;
            }
            PendingIntent intent = metadata.getIntent();
            IconCompat icon = IconCompat.a(metadata.getIcon());
            if (intent == null) {
                throw new NullPointerException("Bubble requires non-null pending intent");
            }
            // Uses the same bit layout as BubbleBuilder.setFlag: auto-expand on gives 1,
            // suppression then adds 2, so both on gives 3.
            int flags = metadata.getAutoExpandBubble() ? 1 : 0;
            PendingIntent deleteIntent = metadata.getDeleteIntent();
            if (metadata.isNotificationSuppressed()) {
                flags |= 2;
            } else {
                flags &= ~2;
            }
            // Same precedence as BubbleConverter: a non-zero resource id zeroes the raw height,
            // and a negative raw height becomes 0.
            int desiredHeight = metadata.getDesiredHeight() != 0
                    ? Math.max(metadata.getDesiredHeight(), 0) : 0;
            int desiredHeightResId;
            if (metadata.getDesiredHeightResId() != 0) {
                desiredHeightResId = metadata.getDesiredHeightResId();
                desiredHeight = 0;
            } else {
                desiredHeightResId = 0;
            }
            final BubbleInfo bubble = new BubbleInfo(intent, deleteIntent, icon,
                    desiredHeight, desiredHeightResId, flags, null);
            bubble.flags = flags;
            return bubble;
        }

        /**
         * Returns null for a null bubble or a missing content intent, so a shortcut-only
         * BubbleInfo cannot be expressed through this path.
         */
        public static Notification.BubbleMetadata toMetadata(BubbleInfo bubble) {
            if (bubble == null) {
                return null;
            } else if (bubble.contentIntent == null) {
                return null;
            } else {
                BubbleBuilderLoader.load();
                final Notification.BubbleMetadata.Builder builder = EmptyBubbleBuilderFactory
                        .create()
                        ;

                builder
                        .setIcon(IconCompat.a.c(bubble.icon, null))
                        .setIntent(bubble.contentIntent)
                        .setDeleteIntent(bubble.deleteIntent)
                        .setAutoExpandBubble((bubble.flags & 1) != 0)
                        .setSuppressNotification((bubble.flags & 2) != 0);
                if (bubble.desiredHeight != 0) {
                    DesiredHeightSetter.apply(builder, bubble.desiredHeight);
                }
                if (bubble.desiredHeightResId != 0) {
                    BubbleHelper.setBubbleHeight(builder, bubble.desiredHeightResId);
                }
                return builder.build();
            }
        }
    }

    /**
     * Mutable staging area filled by BubbleConverter. The two constructors require a bubble to
     * start from either a non-empty shortcut id or a non-null pending intent.
     */
    public static final class BubbleBuilder {

        public String shortcutId;

        public PendingIntent intent;

        public PendingIntent deleteIntent;
        public IconCompat icon;

        public int maxHeight;

        public int heightResId;

        public int flags;

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so either one throws
         * NullPointerException.
         */
        public BubbleBuilder(String shortcutId) {
            if (TextUtils.isEmpty(shortcutId)) {
                throw new NullPointerException("Bubble requires a non-null shortcut id");
            }
            this.shortcutId = shortcutId;
        }

        public BubbleBuilder(PendingIntent intent, IconCompat icon) {
            if (intent == null) {
                throw new NullPointerException("Bubble requires non-null pending intent");
            }
            this.intent = intent;
            this.icon = icon;
        }

        /**
         * Sets or clears only the bits in mask: with flags 3, setFlag(2, false) leaves 1 and
         * setFlag(2, true) leaves 3.
         */
        public final void setFlag(int mask, boolean value) {
            if (value) {
                flags |= mask;
            } else {
                flags &= ~mask;
            }
        }
    }

    /**
     * Stores the values as given; the non-null rules are enforced in BubbleBuilder and the
     * converters, not here.
     */
    public BubbleInfo(
            PendingIntent contentIntent,
            PendingIntent deleteIntent,
            IconCompat icon,
            int desiredHeight,
            int desiredHeightResId,
            int flags,
            String shortcutId) {
        this.contentIntent = contentIntent;
        this.icon = icon;
        this.desiredHeight = desiredHeight;
        this.desiredHeightResId = desiredHeightResId;
        this.deleteIntent = deleteIntent;
        this.flags = flags;
        this.shortcutId = shortcutId;
    }
}
