/*
 * Acts as one adapter with two modes chosen by the constructor. Kind 0 reads and writes a JSON
 * array as a collection built by a factory, one element at a time. Kind 1 hands values to a
 * delegate and, when reading, requires the result to be an instance of a given class. The two
 * Object fields change meaning with kind.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionOrClassTypeAdapter extends TypeAdapter {
    /**
     * 0 selects collection mode and 1 selects class-checking mode; read and write treat any value
     * other than 0 as mode 1.
     */
    public final int kind;
    public final Object elementAdapterOrClass;
    public final Object delegateAdapter;

    public CollectionOrClassTypeAdapter(CollectionElementAdapter collectionElementAdapter, CollectionFactory collectionFactory) {
        super();
        this.kind = 0;
        this.elementAdapterOrClass = collectionElementAdapter;
        this.delegateAdapter = collectionFactory;
    }

    public CollectionOrClassTypeAdapter(ClassDelegate classDelegate, Class cls) {
        super();
        this.kind = 1;
        this.delegateAdapter = classDelegate;
        this.elementAdapterOrClass = cls;
    }

    @Override
    public final Object read(JsonStreamReader in) {
        Object obj;
        switch (kind) {
            case 0:
                Collection collection;
                // A JSON null is consumed and yields a null collection rather than an empty one.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    collection = null;
                } else {
                    // Elements are added in array order to a collection the factory creates for
                    // this read.
                    Collection collectionCreate = (Collection) ((CollectionFactory) this.delegateAdapter).create();
                    in.beginArray();
                    while (in.hasNext()) {
                        collectionCreate.add(((CollectionElementAdapter) this.elementAdapterOrClass).elementAdapter.read(in));
                    }
                    in.endArray();
                    collection = collectionCreate;
                }
                return collection;
            default:
                TypeAdapter typeAdapter = ((ClassDelegate) this.delegateAdapter).delegate;
                Class<?> cls = (Class) this.elementAdapterOrClass;
                Object obj2 = typeAdapter.read(in);
                // Null passes the type check. Any other value of the wrong class fails with both
                // class names and the reader's current path.
                if (obj2 == null || cls.isInstance(obj2)) {
                    obj = obj2;
                } else {
                    throw new JsonSyntaxException("Expected a " + cls.getName() + " but was " + obj2.getClass().getName() + "; at path " + in.getPath());
                }
                return obj;
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) {
        switch (kind) {
            case 0:
                Collection collection = (Collection) value;
                // A null collection is written as JSON null, matching how read treats null.
                if (collection == null) {
                    out.nullValue();
                    break;
                } else {
                    out.beginArray();
                    Iterator it2 = collection.iterator();
                    while (it2.hasNext()) {
                        ((CollectionElementAdapter) this.elementAdapterOrClass).write(out, it2.next());
                    }
                    out.endArray();
                    break;
                }
            default:
                ((ClassDelegate) this.delegateAdapter).delegate.write(out, value);
                break;
        }
    }
}
