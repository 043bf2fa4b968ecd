package app.core.data.util.tracking.analytics;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class EncryptedKeyProto extends GeneratedMessageLite<EncryptedKeyProto, EncryptedKeyProto.MessageBuilder> implements ProtoMessageOrBuilder {
    private static final EncryptedKeyProto DEFAULT_INSTANCE;
    private static volatile ProtoParser<EncryptedKeyProto> PARSER;

    public static final class MessageBuilder extends GeneratedMessageLite.Builder<EncryptedKeyProto, MessageBuilder> implements ProtoMessageOrBuilder {
        public MessageBuilder() {
            super(EncryptedKeyProto.getDefaultInstance());
        }
    }

    static {
        EncryptedKeyProto encryptedKeyProto = new EncryptedKeyProto();
        DEFAULT_INSTANCE = encryptedKeyProto;
        GeneratedMessageLite.registerDefaultInstance(EncryptedKeyProto.class, encryptedKeyProto);
    }

    public static EncryptedKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EncryptedKeyProto parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    @Override  // com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite
    public final Object l(GeneratedMessageLite.MethodToInvoke methodToInvoke) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new EncryptedKeyProto();
            case NEW_BUILDER:
                return new MessageBuilder();
            case BUILD_MESSAGE_INFO:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                ProtoParser<EncryptedKeyProto> parser = EncryptedKeyProto.PARSER;
                if (parser == null) {
                    synchronized (EncryptedKeyProto.class) {
                        parser = EncryptedKeyProto.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            EncryptedKeyProto.PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
