/*
 * Plain data holder for a floor plan category: a solution id, solutions text and a floor plan
 * value, each stored and returned unchanged by its setter and getter.
 */
package com.evlario.zayedevents.zayedapp.location;

public class Zayed_FloorPlanCategory_Model {

    String solution_idc;
    String solutions;
    String floor_planc;

    public String getSolution_idc() {
        return solution_idc;
    }

    public void setSolution_idc(String solution_idc) {
        this.solution_idc = solution_idc;
    }

    public String getSolutions() {
        return solutions;
    }

    public void setSolutions(String solutions) {
        this.solutions = solutions;
    }

    public String getFloor_planc() {
        return floor_planc;
    }

    public void setFloor_planc(String floor_planc) {
        this.floor_planc = floor_planc;
    }


}
