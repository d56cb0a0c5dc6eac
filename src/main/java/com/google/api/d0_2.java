package com.google.api;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import protos.PageOrBuilder;

public final class d0_2 extends GeneratedMessageLite<d0_2, d0_2.b_2> implements PageOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 2;
    private static final d0_2 DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile Parser<d0_2> PARSER = null;
    public static final int SUBPAGES_FIELD_NUMBER = 3;
    private String content_ = "";
    private String name_ = "";
    private Internal.ProtobufList<d0_2> subpages_ = emptyProtobufList();

    public static final class b_2 extends GeneratedMessageLite.Builder<d0_2, d0_2.b_2> implements PageOrBuilder {
        public b_2() {
            super(d0_2.DEFAULT_INSTANCE);
        }

        public d0_2.b_2 oj(Iterable<? extends d0_2> values) {
            copyOnWrite();
            d0_2.q8(this.instance, values);
            return this;
        }

        public d0_2.b_2 pj(int index, d0_2.b_2 builderForValue) {
            copyOnWrite();
            d0_2.rj(this.instance, index, builderForValue.build());
            return this;
        }

        public d0_2.b_2 qj(int index, d0_2 value) {
            copyOnWrite();
            d0_2.rj(this.instance, index, value);
            return this;
        }

        public d0_2.b_2 rj(d0_2.b_2 builderForValue) {
            copyOnWrite();
            d0_2.qj(this.instance, builderForValue.build());
            return this;
        }

        public d0_2.b_2 sj(d0_2 value) {
            copyOnWrite();
            d0_2.qj(this.instance, value);
            return this;
        }

        public d0_2.b_2 tj() {
            copyOnWrite();
            d0_2.mi(this.instance);
            return this;
        }

        public d0_2.b_2 uj() {
            copyOnWrite();
            d0_2.hb(this.instance);
            return this;
        }

        public d0_2.b_2 vj() {
            copyOnWrite();
            d0_2.w8(this.instance);
            return this;
        }

        @Override
        public String getContent() {
            return this.instance.getContent();
        }

        @Override
        public ByteString getContentBytes() {
            return this.instance.getContentBytes();
        }

        @Override
        public String getName() {
            return this.instance.getName();
        }

        @Override
        public ByteString getNameBytes() {
            return this.instance.getNameBytes();
        }

        @Override
        public d0_2 a3(int index) {
            return this.instance.a3(index);
        }

        @Override
        public int rf() {
            return this.instance.rf();
        }

        @Override
        public List<d0_2> Mc() {
            return Collections.unmodifiableList(this.instance.Mc());
        }

        public d0_2.b_2 wj(int index) {
            copyOnWrite();
            d0_2.Da(this.instance, index);
            return this;
        }

        public d0_2.b_2 xj(String value) {
            copyOnWrite();
            d0_2.kh(this.instance, value);
            return this;
        }

        public d0_2.b_2 yj(ByteString value) {
            copyOnWrite();
            d0_2.oj(this.instance, value);
            return this;
        }

        public d0_2.b_2 zj(String value) {
            copyOnWrite();
            d0_2.e6(this.instance, value);
            return this;
        }

        public d0_2.b_2 Aj(ByteString value) {
            copyOnWrite();
            d0_2.Rf(this.instance, value);
            return this;
        }

        public d0_2.b_2 Bj(int index, d0_2.b_2 builderForValue) {
            copyOnWrite();
            d0_2.pj(this.instance, index, builderForValue.build());
            return this;
        }

        public d0_2.b_2 Cj(int index, d0_2 value) {
            copyOnWrite();
            d0_2.pj(this.instance, index, value);
            return this;
        }
    }

    static {
        d0_2 defaultInstance = new d0_2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(d0_2.class, defaultInstance);
    }

    public final void sj(Iterable<? extends d0_2> iterable) {
        wj();
        AbstractMessageLite.addAll(iterable, this.subpages_);
    }

    public final void tj(int index, d0_2 page) {
        page.getClass();
        wj();
        this.subpages_.add(index, page);
    }

    public final void uj(d0_2 page) {
        page.getClass();
        wj();
        this.subpages_.add(page);
    }

    public static void mi(d0_2 page) {
        page.clearContent();
    }

    public final void clearContent() {
        this.content_ = xj().getContent();
    }

    public static void hb(d0_2 page) {
        page.clearName();
    }

    public final void clearName() {
        this.name_ = xj().getName();
    }

    public static void w8(d0_2 page) {
        page.vj();
    }

    public final void vj() {
        this.subpages_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void q8(d0_2 page, Iterable iterable) {
        page.sj(iterable);
    }

    public static void rj(d0_2 page, int index, d0_2 value) {
        page.tj(index, value);
    }

    public static void qj(d0_2 page, d0_2 value) {
        page.uj(value);
    }

    // Replaces a shared immutable subpage list with a private mutable copy before changing it.
    public final void wj() {
        Internal.ProtobufList<d0_2> protobufList = this.subpages_;
        boolean modifiable = protobufList.isModifiable();
        if (!modifiable) {
            this.subpages_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static d0_2 xj() {
        return DEFAULT_INSTANCE;
    }

    public static d0_2 y5() {
        return DEFAULT_INSTANCE;
    }

    public static d0_2.b_2 Aj() {
        return (d0_2.b_2)DEFAULT_INSTANCE.createBuilder();
    }

    public static d0_2.b_2 Bj(d0_2 page) {
        return (d0_2.b_2)DEFAULT_INSTANCE.createBuilder(page);
    }

    public static d0_2 Cj(InputStream inputStream) throws IOException {
        return (d0_2)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static d0_2 Dj(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (d0_2)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static d0_2 Ej(ByteString data) throws InvalidProtocolBufferException {
        return (d0_2)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static d0_2 Fj(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (d0_2)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static d0_2 Gj(CodedInputStream input) throws IOException {
        return (d0_2)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static d0_2 Hj(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (d0_2)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static d0_2 Ij(InputStream inputStream) throws IOException {
        return (d0_2)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static d0_2 Jj(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (d0_2)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static d0_2 Kj(ByteBuffer data) throws InvalidProtocolBufferException {
        return (d0_2)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static d0_2 Lj(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (d0_2)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static d0_2 Mj(byte[] data) throws InvalidProtocolBufferException {
        return (d0_2)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static d0_2 Nj(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (d0_2)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<d0_2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void Da(d0_2 page, int index) {
        page.Oj(index);
    }

    public final void Oj(int index) {
        wj();
        this.subpages_.remove(index);
    }

    public static void kh(d0_2 page, String value) {
        page.Pj(value);
    }

    public static void oj(d0_2 page, ByteString byteString) {
        page.Qj(byteString);
    }

    public final void Pj(String content) {
        content.getClass();
        this.content_ = content;
    }

    public final void Qj(ByteString contentBytes) {
        AbstractMessageLite.checkByteStringIsUtf8(contentBytes);
        this.content_ = contentBytes.toStringUtf8();
    }

    public final void setName(String name) {
        name.getClass();
        this.name_ = name;
    }

    public final void setNameBytes(ByteString nameBytes) {
        AbstractMessageLite.checkByteStringIsUtf8(nameBytes);
        this.name_ = nameBytes.toStringUtf8();
    }

    public final void Rj(int index, d0_2 value) {
        value.getClass();
        wj();
        this.subpages_.set(index, value);
    }

    public static void pj(d0_2 page, int index, d0_2 value) {
        page.Rj(index, value);
    }

    public static void e6(d0_2 page, String value) {
        page.setName(value);
    }

    public static void Rf(d0_2 page, ByteString byteString) {
        page.setNameBytes(byteString);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new d0_2();
            case NEW_BUILDER:
                return new d0_2.b_2();
            case BUILD_MESSAGE_INFO:
                Object [] objects = new Object [4];
                objects[0] = "name_";
                objects[1] = "content_";
                objects[2] = "subpages_";
                objects[3] = d0_2.class;
                return GeneratedMessageLite.newMessageInfo(
                    DEFAULT_INSTANCE,
                    "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001Ȉ\u0002Ȉ\u0003\u001b",
                    objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<d0_2> parser = PARSER;
                if (parser == null) {
                    synchronized (d0_2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                UnsupportedOperationException exception = new UnsupportedOperationException();
                throw exception;
        }
    }

    @Override
    public String getContent() {
        return this.content_;
    }

    @Override
    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override
    public d0_2 a3(int index) {
        return this.subpages_.get(index);
    }

    @Override
    public int rf() {
        return this.subpages_.size();
    }

    @Override
    public List<d0_2> Mc() {
        return this.subpages_;
    }

    public PageOrBuilder yj(int index) {
        return this.subpages_.get(index);
    }

    public List<? extends PageOrBuilder> zj() {
        return this.subpages_;
    }
}
