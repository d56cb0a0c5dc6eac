package com.google.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

/** The read side of the documentation page message {@link Page} and its builder. */
public interface PageOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    String getContent();

    ByteString getContentBytes();

    Page getSubpages(int index);

    int getSubpagesCount();

    List<Page> getSubpagesList();
}
