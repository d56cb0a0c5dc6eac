package protos;

import com.google.api.d0_2;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

/** The read side of the documentation page message {@link d0_2} and its builder. */
public interface PageOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    String getContent();

    ByteString getContentBytes();

    d0_2 a3(int index);

    int rf();

    List<d0_2> Mc();
}
