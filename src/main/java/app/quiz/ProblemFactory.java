/*
 * Builds the quiz Problem for a given verse.
 */
package app.quiz;

import app.model.Verse;

public interface ProblemFactory {
    Problem createProblem(Verse verse);
}
