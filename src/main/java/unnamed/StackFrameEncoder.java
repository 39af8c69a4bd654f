/*
 * Singleton encoder that writes a stack frame's pc, symbol, file, offset and importance to an
 * EncoderContext, under field descriptors created once in the static block.
 */
package unnamed;

import java.io.IOException;

public final class StackFrameEncoder
    implements ObjectEncoder
{

    public static final StackFrameEncoder INSTANCE;
    public static final FieldDescriptor PC_KEY;
    public static final FieldDescriptor SYMBOL_KEY;
    public static final FieldDescriptor FILE_KEY;
    public static final FieldDescriptor OFFSET_KEY;
    public static final FieldDescriptor IMPORTANCE_KEY;

    @Override
    public final void encode(Object obj, Object obj1)
        throws IOException
    {
        obj = (StackFrame)obj;
        obj1 = (EncoderContext)obj1;
        obj = (StackFrameValue)obj;
        // The frame must be a StackFrameValue and the second argument an EncoderContext, or the
        // casts throw ClassCastException. Fields are emitted in a fixed order: pc and offset as
        // longs, symbol and file as objects, and importance as an int.
        long l = ((StackFrameValue) (obj)).pc;
        ((EncoderContext) (obj1)).addLong(PC_KEY, l);
        ((EncoderContext) (obj1)).addObject(SYMBOL_KEY, ((StackFrameValue) (obj)).symbol);
        ((EncoderContext) (obj1)).addObject(FILE_KEY, ((StackFrameValue) (obj)).file);
        ((EncoderContext) (obj1)).addLong(OFFSET_KEY, ((StackFrameValue) (obj)).offset);
        ((EncoderContext) (obj1)).addInt(IMPORTANCE_KEY, ((StackFrameValue) (obj)).importance);
    }

    static 
    {
        INSTANCE = new StackFrameEncoder();

        PC_KEY = FieldDescriptor.of("pc");
        SYMBOL_KEY = FieldDescriptor.of("symbol");
        FILE_KEY = FieldDescriptor.of("file");
        OFFSET_KEY = FieldDescriptor.of("offset");
        IMPORTANCE_KEY = FieldDescriptor.of("importance");
    }
}
