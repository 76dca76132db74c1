/*
 * Pairs a sheet name with its list of cells so the pair can be handed to the excel package as
 * SheetData. sheetName and cellList return the stored name and list, which are the same references
 * passed to the constructor or setters.
 */
package com.albevik.base.entity;

import java.util.List;

import excel.SheetData;

public class SampleExcelCell<T> implements SheetData {
    public String name;
    public List<T> cells;

    public SampleExcelCell(String name, List<T> cells) {
        this.name = name;
        this.cells = cells;
    }

    @Override
    public List<T> cellList() {
        return cells;
    }

    public List<T> getCells() {
        return cells;
    }

    public String getName() {
        return name;
    }

    public void setCells(List<T> cells) {
        this.cells = cells;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String sheetName() {
        return name;
    }
}
