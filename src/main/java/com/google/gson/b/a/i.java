package com.google.gson.b.a;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.t;
import com.google.gson.u;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class i
  implements u
{
  private final com.google.gson.b.c_2 a;
  private final com.google.gson.e b;
  private final com.google.gson.b.d c;
  
  public i(com.google.gson.b.c_2 constructors, com.google.gson.e fieldNaming, com.google.gson.b.d excluder)
  {
    a = constructors;
    b = fieldNaming;
    c = excluder;
  }
  
  public boolean a(Field paramField, boolean paramBoolean)
  {
    return a(paramField, paramBoolean, c);
  }
  
  static boolean a(Field paramField, boolean paramBoolean, com.google.gson.b.d excluder)
  {
    // A field is excluded in a direction when either its type or the field itself is excluded.
    // true means serialization.
    return (!excluder.a(paramField.getType(), paramBoolean)) && (!excluder.a(paramField, paramBoolean));
  }
  
  private List<String> a(Field paramField)
  {
    return a(b, paramField);
  }
  
  static List<String> a(com.google.gson.e fieldNaming, Field paramField)
  {
    com.google.gson.a.c_2 annotation = (com.google.gson.a.c_2)paramField.getAnnotation(com.google.gson.a.c_2.class);
    LinkedList localLinkedList = new LinkedList();
    if (annotation == null)
    {
      localLinkedList.add(fieldNaming.a(paramField));
    }
    else
    {
      // The annotation's primary name comes first, followed by its alternates in declared order.
      localLinkedList.add(annotation.a());
      String[] arrayOfString = annotation.b();
      int i = arrayOfString.length;
      for (int j = 0; j < i; j++)
      {
        String str = arrayOfString[j];
        localLinkedList.add(str);
      }
    }
    return localLinkedList;
  }
  
  @Override
  public <T> t<T> a(final com.google.gson.f context, final com.google.gson.c.a_2<T> typeToken)
  {
    Class<? super T> rawType = typeToken.a();
    // Primitive types are not assignable to Object, so this factory returns null and declines
    // them.
    if (!Object.class.isAssignableFrom(rawType)) {
      return null;
    }
    com.google.gson.b.h constructor = a.a(typeToken);
    return new a_2(constructor, a(context, typeToken, rawType));
  }
  
  private b_2 a(final com.google.gson.f context, final Field paramField, final String paramString, final com.google.gson.c.a_2<?> fieldType, boolean paramBoolean1, final boolean paramBoolean2)
  {
    final boolean primitive = com.google.gson.b.i.a(fieldType.a());
    return new b_2(paramString, paramBoolean1, paramBoolean2)
    {
      final t<?> a = i.this.a(context, paramField, fieldType);
      
      @Override
      void a(JsonWriter paramAnonymousJsonWriter, Object paramAnonymousObject)
        throws IOException, IllegalAccessException
      {
        Object localObject = paramField.get(paramAnonymousObject);
        l wrapper = new l(context, a, fieldType.b());
        wrapper.a(paramAnonymousJsonWriter, localObject);
      }
      
      @Override
      void a(JsonReader paramAnonymousJsonReader, Object paramAnonymousObject)
        throws IOException, IllegalAccessException
      {
        Object localObject = a.b(paramAnonymousJsonReader);
        // A null read is not stored into a primitive field, so the field keeps its default;
        // reference fields do receive null.
        if ((localObject != null) || (!primitive)) {
          paramField.set(paramAnonymousObject, localObject);
        }
      }
      
      @Override
      public boolean a(Object paramAnonymousObject)
        throws IOException, IllegalAccessException
      {
        // A field whose value is the enclosing object itself is never written, even when
        // serialization is enabled for it.
        return (h) && (paramField.get(paramAnonymousObject) != paramAnonymousObject);
      }
    };
  }
  
  t<?> a(com.google.gson.f context, Field paramField, com.google.gson.c.a_2<?> fieldType)
  {
    com.google.gson.a.b_2 annotation = (com.google.gson.a.b_2)paramField.getAnnotation(com.google.gson.a.b_2 .class);
    if (annotation != null)
    {
      // An adapter from the annotation takes precedence. If none is produced, the context's
      // adapter for the field type is used.
      t adapter = d.a(a, context, fieldType, annotation);
      if (adapter != null) {
        return adapter;
      }
    }
    return context.a(fieldType);
  }
  
  private Map<String, b_2> a(final com.google.gson.f context, com.google.gson.c.a_2<?> typeToken, Class<?> paramClass)
  {
    // Insertion order sets output order: declared fields of the subclass first, then those of each
    // superclass.
    LinkedHashMap<String, b_2> localLinkedHashMap = new LinkedHashMap<String, b_2>();
    if (paramClass.isInterface()) {
      return localLinkedHashMap;
    }
    Type localType = typeToken.b();
    // Walks up the class hierarchy until Object, so inherited fields are bound as well. Interfaces
    // yield an empty map.
    while (paramClass != Object.class)
    {
      Field[] arrayOfField = paramClass.getDeclaredFields();
      int k = arrayOfField.length;
      for (int m = 0; m < k; m++)
      {
        Field field = arrayOfField[m];
        boolean serialize = a(field, true);
        boolean deserialize = a(field, false);
        if ((serialize) || (deserialize))
        {
          // Required so private fields can be read and written reflectively.
          field.setAccessible(true);
          Type fieldType = com.google.gson.b.b_2.a(typeToken.b(), paramClass, field.getGenericType());
          List<String> localList = a(field);
          b_2 previous = null;
          // Every name is bound, but only the first name writes; the alternate names only read.
          for (int i1 = 0; i1 < localList.size(); i1++)
          {
            String str = (String)localList.get(i1);
            if (i1 != 0) {
              serialize = false;
            }
            b_2 replaced = localLinkedHashMap.put(str, a(context, field, str, com.google.gson.c.a_2.a(fieldType), serialize, deserialize));
            // previous keeps the first binding that a put displaced, whether it came from an
            // earlier field or from a superclass field with the same JSON name.
            if (previous != null) {
              replaced = previous;
            }
            previous = replaced;
          }
          // Any collision is fatal. Subclass fields are bound before superclass fields, so a clash
          // across the hierarchy throws here too.
          if (previous != null) {
            throw new IllegalArgumentException(localType + " declares multiple JSON fields named " + previous.g);
          }
        }
      }
      // The superclass type is resolved against the current type, so type variables in inherited
      // fields get concrete types, for example T resolving to String for a subclass of a generic
      // parent.
      typeToken = com.google.gson.c.a_2.a(com.google.gson.b.b_2.a(typeToken.b(), paramClass, paramClass.getGenericSuperclass()));
      paramClass = typeToken.a();
    }
    return localLinkedHashMap;
  }
  
  static abstract class b_2
  {
    final String g;//name
    final boolean h;//serialized
    final boolean i;//deserialized
    
    protected b_2(String paramString, boolean paramBoolean1, boolean paramBoolean2)
    {
      g = paramString;
      h = paramBoolean1;
      i = paramBoolean2;
    }
    
    abstract void a(JsonWriter paramJsonWriter, Object paramObject)
      throws IOException, IllegalAccessException;
    
    abstract void a(JsonReader paramJsonReader, Object paramObject)
      throws IOException, IllegalAccessException;
    
    abstract boolean a(Object paramObject)
      throws IOException, IllegalAccessException;
  }
  
  public static final class a_2<T> extends t<T>
  {
    private final com.google.gson.b.h<T> a;
    private final Map<String, b_2> b;
    
    a_2(com.google.gson.b.h<T> constructor, Map<String, b_2> paramMap)
    {
      a = constructor;
      b = paramMap;
    }
    
    @Override
    public T b(JsonReader paramJsonReader)
      throws IOException
    {
      if (paramJsonReader.peek() == JsonToken.NULL)
      {
        paramJsonReader.nextNull();
        return null;
      }
      // The instance is constructed before any token is read. JSON null yields null without
      // constructing anything.
      Object instance = a.a();
      try
      {
        paramJsonReader.beginObject();
        while (paramJsonReader.hasNext())
        {
          String str = paramJsonReader.nextName();
          b_2 boundField = (b_2) b.get(str);
          // Unknown names and fields not enabled for reading are skipped rather than rejected.
          if ((boundField == null) || (!boundField.i)) {
            paramJsonReader.skipValue();
          } else {
            boundField.a(paramJsonReader, instance);
          }
        }
      }
      catch (IllegalStateException localIllegalStateException)
      {
        // Malformed input reported by the reader surfaces as JsonSyntaxException.
        throw new JsonSyntaxException(localIllegalStateException);
      }
      catch (IllegalAccessException localIllegalAccessException)
      {
        // Fields were made accessible when bound, so this is treated as unreachable.
        throw new AssertionError(localIllegalAccessException);
      }
      paramJsonReader.endObject();
      return (T) instance;
    }
    
    @Override
    public void a(JsonWriter paramJsonWriter, T paramT)
      throws IOException
    {
      if (paramT == null)
      {
        paramJsonWriter.nullValue();
        return;
      }
      paramJsonWriter.beginObject();
      try
      {
        Iterator localIterator = b.values().iterator();
        while (localIterator.hasNext())
        {
          b_2 boundField = (b_2)localIterator.next();
          if (boundField.a(paramT))
          {
            paramJsonWriter.name(boundField.g);
            boundField.a(paramJsonWriter, paramT);
          }
        }
      }
      catch (IllegalAccessException localIllegalAccessException)
      {
        throw new AssertionError(localIllegalAccessException);
      }
      paramJsonWriter.endObject();
    }
  }
}
