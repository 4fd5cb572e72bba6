/*
 * Fills an info screen with six travel-direction cards and wires up its action button. The card
 * list is a lazy value whose builder pairs each card view from the binding with a title and a
 * content string. init() runs on ON_CREATE, reads that list and binds each card that is present,
 * then attaches the shared click handler to the action button. Because the builder reaches into
 * the binding, the list must not be read before the binding exists.
 */
package de.obrotec.android.ui.info.travel;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.binding.TravelBinding;

import de.obrotec.android.utils.architecture.BaseView;

import app.earlybird.SharedClickHandler;

import travel.TravelFragment;
import travel.TravelItem;

import app.util.AppUtilsKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * View holder for the travel screen; the fragment is stored only as a public reference and is
 * never read inside this class.
 */
public final class TravelView extends BaseView<TravelBinding> {

    public final TravelFragment fragment;

    /**
     * The supplied function builds the list when the value is first requested, not during field
     * initialisation, so getBinding() is not called from the constructor. List order sets the
     * order in which init() binds the cards.
     */
    public final Lazy travelItems = AppUtilsKt.synchronizedLazy(new Function0() {
        @Override public Object invoke() {
            // Each item pairs one card from the binding with a short title and a content string;
            // the content strings carry inline HTML tags for line breaks, bold labels and one
            // anchor.
            return AppUtilsKt.listOfOrEmpty(new TravelItem[]{
                    new TravelItem(getBinding().publicTransportCard, "ÖPNV",
                            "Mit dem Kongressticket der Musterfachtage fahren Sie "
                                    + "an beiden Veranstaltungstagen (13. und 14. Mai 2020) in der Tarifzone 110"
                                    + " der Leipziger Verkehrsbetriebe (LVB) kostenlos mit allen Bussen und Bahnen."
                                    + "<br><a href=\"https://www.l.de/verkehrsbetriebe/fahrplan\">"
                                    + "Einen Netz- und Linienplan finden Sie hier</a>"),
                    new TravelItem(getBinding().parkingCard, "Parken",
                            "Kostenfreie Parkmöglichkeiten stehen auf dem Besucherparkplatz der "
                                    + "Spinnerei zur Verfügung. Bitte nutzen Sie dazu die Einfahrt Saarländer Straße"),
                    new TravelItem(getBinding().navigationCard, "Navi",
                            "<strong>Auto</strong>: Für Anfahrt Parkplatz: Spinnereistraße Ecke Saarländer Straße<br>" +
                                    "<strong>ÖPNV</strong>: Spinnereistraße 7, 04179 Leipzig<br>" +
                                    "<strong>Fußgänger</strong>: Spinnereistraße 7, 04179 Leipzig"),
                    new TravelItem(getBinding().trainCard, "Mit der Bahn",
                            "Ab Hauptbahnhof S-Bahn S 1 Richtung Miltitzer Allee bis S-Bahnhof "
                                    + "Plagwitz. Dort links halten, unter den Gleisen hindurch, links in die Spinnereistraße, nach 50 m links Eingang ins "
                                    + "Gelände der Baumwollspinnerei.<br><br>" + "Oder Straßenbahn Linie 15 (Endhaltestelle Miltitz) bis "
                                    + "Lindenau Bushof. Links in Saalfelder Straße, nach 300 m rechts in die Spinnereistraße, "
                                    + "nach 50 m links Eingang ins Gelände der Baumwollspinnerei.<br><br>" + "Oder Straßenbahn Linie 14 (Endhaltestelle S-Bf. Plagwitz)"
                                    + " bis S-Bahnhof Plagwitz. Unter den Gleisen hindurch, links in die Spinnereistraße, nach 50 m links "
                                    + "Eingang ins Gelände der Baumwollspinnerei."),
                    new TravelItem(getBinding().carCard, "Mit dem Auto",
                            "Über BAB 9: Ausfahrt Leipzig West, auf B 181 ca. 5 km Richtung Zentrum. 200 m nach ARAL-Tankstelle"
                                    + " scharf rechts in Lützner Straße abbiegen. Nach 1 km links in Saalfelder Straße "
                                    + "Straßenverlauf folgen, nach 800 m rechts Einfahrt ins Gelände der "
                                    + "Baumwollspinnerei. Bitte beachten Sie die gesonderten Anfahrtshinweise für die "
                                    + "Parkplätze.<br><br>" + "Über BAB 14: Ausfahrt Zentrum/Neue Messe. B 2 bis Zentrum, rechts abbiegen auf "
                                    + "Innenstadtring. Nach ca. 400 m Ring verlassen, halbrechts in Käthe-Kollwitz-Straße. "
                                    + "Straßenverlauf folgen, ab Kreuzung Zschochersche Straße Umleitungsschildern folgen "
                                    + "Richtung S-Bahnhof Plagwitz. In die Spinnereistraße abbiegen, nach 50 m links Einfahrt "
                                    + "ins Gelände der Baumwollspinnerei. Bitte beachten Sie die gesonderten "
                                    + "Anfahrtshinweise für die Parkplätze."),
                    new TravelItem(getBinding().planeCard, "Mit dem Flugzeug",
                            "Ab Flughafen Leipzig/Halle fahren die S-Bahn S5 und S5X zum Hauptbahnhof. Alternativ "
                                    + "empfiehlt sich ein Taxi (30 min Fahrt): Baumwollspinnerei Leipzig, "
                                    + "Spinnereistraße 7, D-04179 Leipzig.")});
        }
    });

    /**
     * Runs on the ON_CREATE event of whatever lifecycle this observer is registered with, and is
     * the first place the lazy list is evaluated.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void init() {
        for (TravelItem item : (List<TravelItem>) travelItems.getValue()) {
            // Items whose card is null are skipped, so one missing card view does not stop the
            // remaining cards from being bound.
            if (item.card != null) item.card.bind(item.title, item.content);
        }
        getBinding().actionButton.setOnClickListener(new SharedClickHandler(this));
    }

    /**
     * Only stores the fragment; no binding work happens until init().
     */
    public TravelView(TravelFragment fragment) {
        this.fragment = fragment;
    }
}
