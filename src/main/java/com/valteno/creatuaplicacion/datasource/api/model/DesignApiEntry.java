/*
 * Server design settings for the app, mapped by Gson and converted into a Design. parseDesign
 * copies colors, image paths, the template, feature flags and the per-list empty-state texts. It
 * resolves each numeric font choice into an asset path through getFontName and the apiFonts table.
 * Fields with initializers keep those defaults when the JSON omits them, while text fields without
 * one stay null.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Design;

public class DesignApiEntry {
    long id = 0;
    String colorBotones = "";
    String colorTitulo = "";
    String colorDescripcion = "";
    String colorFuenteBotones = "";
    String colorFuenteTitulo = "";
    String colorFuenteDescripcion = "";
    /**
     * These are indexes into apiFonts rather than names; getFontName resolves them.
     */
    int fuenteBotones = 0;
    int fuenteCabecera = 0;
    int fuenteTitulo = 0;
    int fuenteDescripcion = 0;
    int plantilla = 0;

    String pathCabecera = "";
    String pathIcono = "";
    String pathFondo = "";

    String colorCabecera = "";
    String colorLetraCabecera = "";
    String colorFondo = "";

    /**
     * No initializers, so these stay null when absent and are passed to Design as null.
     */
    String textoaccesoencuesta;
    String textoregistro;

    // Textos a mostrar cuando un listado esta vacio
    String textosincomentarios;
    String textosineventos;
    String textosinnoticias;
    String textosinpisos;
    String textosinproductos;
    String textosincupones;
    String textosinofertas;
    String textosinreservas;
    String textosinencuestas;
    String textosincitas;
    String textosincomentariospropios;
    String textosineventospropios;
    String textosinpedidos;
    String textosindirecciones;

    String texturaFondo = "";
    boolean tiendaOnline = false;
    boolean webview = false;
    boolean productosPorFamilias = false;
    /**
     * Treated as a flag: any positive count turns on custom form fields.
     */
    int campospersonalizadosformulario = 0;

    /**
     * A font's position in this table is the code the server sends. Entries 0 and 1 name the same
     * file, so codes 0 and 1 give the same font.
     */
    String[] apiFonts = {
            "Raleway.otf",
            "Raleway.otf",
            "Sansation.ttf",
            "Quicksand.otf",
            "Pacifico.ttf",
            "OpenSans.ttf",
            "AlexBrush.otf",
            "League.otf",
            "Exo.otf"
    };

    public Design parseDesign() {
        Design obj = new Design();
        obj.setId(id);
        obj.setButtonsColor(colorBotones);
        obj.setTitleColor(colorTitulo);
        obj.setDescriptionColor(colorDescripcion);
        obj.setButtonFontColor(colorFuenteBotones);
        obj.setButtonsFontName(getFontName(fuenteBotones));
        obj.setTitleFontColor(colorFuenteTitulo);
        obj.setDescriptionFontColor(colorFuenteDescripcion);
        obj.setHeaderColor(colorCabecera);
        obj.setHeaderFontColor(colorLetraCabecera);
        obj.setHeaderFontName(getFontName(fuenteCabecera));
        obj.setBackgroundColor(colorFondo);
        obj.setBackgroundTexture(texturaFondo);
        obj.setButtonsFontName(getFontName(fuenteBotones));
        obj.setTitleFontName(getFontName(fuenteTitulo));
        obj.setDescriptionFontName(getFontName(fuenteDescripcion));
        obj.setTemplate(plantilla);
        obj.setHasOnlineShop(tiendaOnline);
        obj.setWebView(webview);
        obj.setIconPath(pathIcono);
        obj.setHeaderPath(pathCabecera);
        obj.setBackgroundImagePath(pathFondo);
        obj.setHasProductsSortedByFamilies(productosPorFamilias);
        // e.g. a count of 3 gives true and 0 gives false.
        obj.setHasCustomFormFields(campospersonalizadosformulario > 0);

        obj.setSurveyAccessText(textoaccesoencuesta);
        obj.setRegistrationText(textoregistro);

        obj.setEmptyCommentsText(textosincomentarios);
        obj.setEmptyEventsText(textosineventos);
        obj.setEmptyNewsText(textosinnoticias);
        obj.setEmptyPropertiesText(textosinpisos);
        obj.setEmptyProductsText(textosinproductos);
        obj.setEmptyCouponsText(textosincupones);
        obj.setEmptyOffersText(textosinofertas);
        obj.setEmptyReservationsText(textosinreservas);
        obj.setEmptySurveysText(textosinencuestas);
        obj.setEmptyAppointmentsText(textosincitas);
        obj.setEmptyUserCommentsText(textosincomentariospropios);
        obj.setEmptySubscriptionsText(textosineventospropios);
        obj.setEmptyOrdersText(textosinpedidos);
        obj.setEmptyAddressesText(textosindirecciones);

        return obj;
    }

    /**
     * Prefixes "fonts/" to the table entry, so code 3 gives "fonts/Quicksand.otf". Any code of 9
     * or more falls back to entry 0, "fonts/Raleway.otf".
     */
    private String getFontName(int fontIndex) {
        String prefix = "fonts/";
        return apiFonts.length > fontIndex ? prefix+apiFonts[fontIndex] : prefix+apiFonts[0];
    }
}
