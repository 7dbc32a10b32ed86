/*
 * A blog post record that Gson fills from JSON; parseBlogPost copies it into a BlogPost and turns
 * fecha into a date through DateUtil.parseDate.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.BlogPost;
import com.valteno.creatuaplicacion.global.util.DateUtil;

public class BlogPostApiEntry {
    long idEntrada;
    /**
     * The empty-string defaults stay when a key is absent, because Gson then leaves the field
     * alone.
     */
    String titulo = "";
    String texto = "";
    String fecha = "";
    String path = "";
    int width;
    int height;

    public BlogPost parseBlogPost() {
        BlogPost obj = new BlogPost();
        obj.setId(idEntrada);
        obj.setTitle(titulo);
        obj.setText(texto);
        obj.setDate(DateUtil.parseDate(fecha));
        obj.setImagePath(path);
        obj.setWidth(width);
        obj.setHeight(height);
        return obj;
    }
}
