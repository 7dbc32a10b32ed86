/*
 * Gson-mapped comment record that converts itself into a Comment, copying the text, author,
 * visibility, id and raw date string.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Comment;

public class CommentApiEntry {
  long idComentario = 0;
  String autor = "";
  String fecha = "";
  String comentario = "";
  boolean visible = false;
  String path = "";
  int valoracion;
  int convaloracion;

  public Comment parseComment(){
      Comment obj = new Comment();
      obj.setComment(comentario);
      obj.setUser(autor);
      obj.setActive(visible);
      obj.setId(idComentario);
      obj.setDateStr(fecha);
      // Any positive convaloracion marks the comment as rated; valoracion is copied as given
      // either way.
      obj.setHasRating(convaloracion > 0);
      obj.setRating(valoracion);
      return obj;
  }
}
