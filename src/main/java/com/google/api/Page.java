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


public final class Page extends GeneratedMessageLite<Page, Page.Builder> implements PageOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 2;
    private static final Page DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile Parser<Page> PARSER = null;
    public static final int SUBPAGES_FIELD_NUMBER = 3;
    private String content_ = "";
    private String name_ = "";
    private Internal.ProtobufList<Page> subpages_ = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<Page, Page.Builder> implements PageOrBuilder {
        public Builder() {
            super(Page.DEFAULT_INSTANCE);
        }

        public Page.Builder addAllSubpages(Iterable<? extends Page> values) {
            copyOnWrite();
            Page.addAllSubpages(this.instance, values);
            return this;
        }

        public Page.Builder addSubpages(int index, Page.Builder builderForValue) {
            copyOnWrite();
            Page.addSubpages(this.instance, index, builderForValue.build());
            return this;
        }

        public Page.Builder addSubpages(int index, Page value) {
            copyOnWrite();
            Page.addSubpages(this.instance, index, value);
            return this;
        }

        public Page.Builder addSubpages(Page.Builder builderForValue) {
            copyOnWrite();
            Page.addSubpages(this.instance, builderForValue.build());
            return this;
        }

        public Page.Builder addSubpages(Page value) {
            copyOnWrite();
            Page.addSubpages(this.instance, value);
            return this;
        }

        public Page.Builder clearContent() {
            copyOnWrite();
            Page.clearContent(this.instance);
            return this;
        }

        public Page.Builder clearName() {
            copyOnWrite();
            Page.clearName(this.instance);
            return this;
        }

        public Page.Builder clearSubpages() {
            copyOnWrite();
            Page.clearSubpages(this.instance);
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
        public Page getSubpages(int index) {
            return this.instance.getSubpages(index);
        }

        @Override
        public int getSubpagesCount() {
            return this.instance.getSubpagesCount();
        }

        @Override
        public List<Page> getSubpagesList() {
            return Collections.unmodifiableList(this.instance.getSubpagesList());
        }

        public Page.Builder removeSubpages(int index) {
            copyOnWrite();
            Page.removeSubpages(this.instance, index);
            return this;
        }

        public Page.Builder setContent(String value) {
            copyOnWrite();
            Page.setContent(this.instance, value);
            return this;
        }

        public Page.Builder setContentBytes(ByteString value) {
            copyOnWrite();
            Page.setContentBytes(this.instance, value);
            return this;
        }

        public Page.Builder setName(String value) {
            copyOnWrite();
            Page.setName(this.instance, value);
            return this;
        }

        public Page.Builder setNameBytes(ByteString value) {
            copyOnWrite();
            Page.setNameBytes(this.instance, value);
            return this;
        }

        public Page.Builder setSubpages(int index, Page.Builder builderForValue) {
            copyOnWrite();
            Page.setSubpages(this.instance, index, builderForValue.build());
            return this;
        }

        public Page.Builder setSubpages(int index, Page value) {
            copyOnWrite();
            Page.setSubpages(this.instance, index, value);
            return this;
        }
    }

    static {
        Page defaultInstance = new Page();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Page.class, defaultInstance);
    }

    public final void addAllSubpages(Iterable<? extends Page> iterable) {
        ensureSubpagesIsMutable();
        AbstractMessageLite.addAll(iterable, this.subpages_);
    }

    public final void addSubpages(int index, Page page) {
        page.getClass();
        ensureSubpagesIsMutable();
        this.subpages_.add(index, page);
    }

    public final void addSubpages(Page page) {
        page.getClass();
        ensureSubpagesIsMutable();
        this.subpages_.add(page);
    }

    public static void clearContent(Page page) {
        page.clearContent();
    }

    public final void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    public static void clearName(Page page) {
        page.clearName();
    }

    public final void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    public static void clearSubpages(Page page) {
        page.clearSubpages();
    }

    public final void clearSubpages() {
        this.subpages_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static void addAllSubpages(Page page, Iterable iterable) {
        page.addAllSubpages(iterable);
    }

    public static void addSubpages(Page page, int index, Page value) {
        page.addSubpages(index, value);
    }

    public static void addSubpages(Page page, Page value) {
        page.addSubpages(value);
    }

    // Replaces a shared immutable subpage list with a private mutable copy before changing it.
    public final void ensureSubpagesIsMutable() {
        Internal.ProtobufList<Page> protobufList = this.subpages_;
        boolean modifiable = protobufList.isModifiable();
        if (!modifiable) {
            this.subpages_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static Page getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Page defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Page.Builder newBuilder() {
        return (Page.Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Page.Builder newBuilder(Page page) {
        return (Page.Builder)DEFAULT_INSTANCE.createBuilder(page);
    }

    public static Page parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Page)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Page parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Page)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Page parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Page)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Page parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Page)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Page parseFrom(CodedInputStream input) throws IOException {
        return (Page)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Page parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Page)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Page parseFrom(InputStream inputStream) throws IOException {
        return (Page)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Page parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Page)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Page parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Page)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Page parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Page)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Page parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Page)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Page parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Page)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<Page> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static void removeSubpages(Page page, int index) {
        page.removeSubpages(index);
    }

    public final void removeSubpages(int index) {
        ensureSubpagesIsMutable();
        this.subpages_.remove(index);
    }

    public static void setContent(Page page, String value) {
        page.setContent(value);
    }

    public static void setContentBytes(Page page, ByteString byteString) {
        page.setContentBytes(byteString);
    }

    public final void setContent(String content) {
        content.getClass();
        this.content_ = content;
    }

    public final void setContentBytes(ByteString contentBytes) {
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

    public final void setSubpages(int index, Page value) {
        value.getClass();
        ensureSubpagesIsMutable();
        this.subpages_.set(index, value);
    }

    public static void setSubpages(Page page, int index, Page value) {
        page.setSubpages(index, value);
    }

    public static void setName(Page page, String value) {
        page.setName(value);
    }

    public static void setNameBytes(Page page, ByteString byteString) {
        page.setNameBytes(byteString);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object object, Object object2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Page();
            case NEW_BUILDER:
                return new Page.Builder();
            case BUILD_MESSAGE_INFO:
                Object [] objects = new Object [4];
                objects[0] = "name_";
                objects[1] = "content_";
                objects[2] = "subpages_";
                objects[3] = Page.class;
                return GeneratedMessageLite.newMessageInfo(
                    DEFAULT_INSTANCE,
                    "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001Ȉ\u0002Ȉ\u0003\u001b",
                    objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Page> parser = PARSER;
                if (parser == null) {
                    synchronized (Page.class) {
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
    public Page getSubpages(int index) {
        return this.subpages_.get(index);
    }

    @Override
    public int getSubpagesCount() {
        return this.subpages_.size();
    }

    @Override
    public List<Page> getSubpagesList() {
        return this.subpages_;
    }

    public PageOrBuilder getSubpagesOrBuilder(int index) {
        return this.subpages_.get(index);
    }

    public List<? extends PageOrBuilder> getSubpagesOrBuilderList() {
        return this.subpages_;
    }
}
